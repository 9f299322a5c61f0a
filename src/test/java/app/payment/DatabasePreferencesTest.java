/*
 * Checks that two DatabasePreferences over one AndroidPrefsSource keep separate values when given
 * different category names. The test writes string, int, long and boolean keys into one category
 * and rewrites one key. It then reads everything back and confirms that the other category sees
 * none of it.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK preference tables: typed values stored as text per category, updated in place by key. */
@RunWith(RobolectricTestRunner.class)
public class DatabasePreferencesTest {

    @Test
    public void valuesAreKeptPerCategoryAndUpdatedByKey() {
        AndroidPrefsSource source = new AndroidPrefsSource(RuntimeEnvironment.getApplication());
        // The second argument is the category; prefs and secure share one source, yet secure later
        // returns defaults for keys written here.
        DatabasePreferences prefs = new DatabasePreferences(source, "pref");
        DatabasePreferences secure = new DatabasePreferences(source, "secure_pref");
        // Both key and value contain a single quote, so reading them back unchanged shows that
        // quotes survive being stored as text.
        prefs.putString("it's", "a'b");
        prefs.putInt("count", 3);
        prefs.putLong("since", 1234567890123L);
        prefs.putBoolean("on", true);
        // Rewriting count replaces 3 with 4 in place; findAll later counts four entries for the
        // four distinct keys, not five.
        prefs.putInt("count", 4);

        assertEquals("a'b", prefs.getString("it's", null));
        assertEquals(4, prefs.getInt("count"));
        assertEquals(1234567890123L, prefs.getLong("since", 0));
        assertTrue(prefs.getBoolean("on"));
        assertEquals(4, prefs.findAll().size());
        assertEquals("fallback", secure.getString("it's", "fallback"));
        assertFalse(secure.getBoolean("on"));
    }
}
