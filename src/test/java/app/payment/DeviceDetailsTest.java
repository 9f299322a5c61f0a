package app.payment;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device headers of every request describe the screen (DeviceInfoStore → DeviceDetails). */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {

    @Test
    public void screenSizeIsWidthByHeightInPixels() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DeviceDetails.describeScreenSize(context).matches("[1-9][0-9]*x[1-9][0-9]*"));
    }
}
