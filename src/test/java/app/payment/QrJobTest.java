/*
 * Drives the two QR tabs in a plain FragmentActivity. For scanning, it takes the decoder factory
 * from QrScanFragment's preview view, checks that it reads a ZXing-drawn code, and feeds the
 * result to barcodeResult. For showing a user's own code, it opens ProfileTabsFragment for a user
 * built from a Parcel and decodes the bitmap that UserProfileFragment draws. show() and decode()
 * are shared by both paths, and every fragment step is followed by idling the main looper so
 * posted work has run before the assertions.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.Decoder;

import ir.braralin.net.model.UserInfoGson;

import java.util.HashMap;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scan a QR to pay, and show my QR (QrActivity's tabs, hosted without QrActivity's analytics call). */
@RunWith(RobolectricTestRunner.class)
public class QrJobTest {
    /**
     * A new rule per test keeps each test's server and context apart.
     */
    @Rule
    public final TestStart start = new TestStart();

    /**
     * JUnit makes a new instance for each test, so every test gets its own set-up host activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * commitNow attaches the fragment synchronously, and idling the main looper then runs whatever
     * the fragment posted while starting.
     */
    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Decodes with the decoder the scanner view uses; clear (transparent) modules count as white. */
    private static Result decode(Decoder decoder, int[] argb, int width, int height) {
        // An 8-pixel white margin gives the decoder a quiet zone even when the code reaches the
        // bitmap's edge.
        int border = 8;
        // For a 120×120 code the padded image is 136×136, so 18496 pixels.
        int[] pixels = new int[(width + 2 * border) * (height + 2 * border)];
        // Filled white first, so the margin stays white and only copied pixels change.
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only fully opaque black stays black; any other value, including transparent 0,
                // becomes white. The source pixel at (x, y) is copied to (x+8, y+8) in the wider
                // row.
                pixels[(y + border) * (width + 2 * border) + x + border] = argb[y * width + x] == 0xFF000000 ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // RGBLuminanceSource takes the padded size, which must match the array's row length used
        // above.
        return decoder.decode(new RGBLuminanceSource(width + 2 * border, height + 2 * border, pixels));
    }

    /**
     * Builds UserInfoGson through its Parcel constructor. The writes must follow the order that
     * constructor reads: the JSON string, then a null string.
     */
    private static UserInfoGson user(String json) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(json);
        parcel.writeString(null);
        // Rewinds to the start; without it the constructor would read from past the written data.
        parcel.setDataPosition(0);
        return new UserInfoGson(parcel);
    }

    @Test
    public void aScannedCodeIsDecodedAndItsRoutingStopsAtTheHiddenPrefixes() throws Exception {
        QrScanFragment scanner = show(new QrScanFragment());
        // Takes the decoder from the fragment's own scanner view, so the test decodes as the live
        // screen does.
        Decoder decoder = scanner.previewView.getBarcodeView().getDecoderFactory().createDecoder(new HashMap<>());
        BitMatrix code = new QRCodeWriter().encode("shop-12", BarcodeFormat.QR_CODE, 120, 120);
        int[] argb = new int[120 * 120];
        // The array is row-major: i % 120 is the column and i / 120 the row, matching the index
        // used in decode.
        for (int i = 0; i < argb.length; i++) argb[i] = code.get(i % 120, i / 120) ? 0xFF000000 : 0xFFFFFFFF;
        Result result = decode(decoder, argb, 120, 120);
        assertEquals("shop-12", result.getText());
        try {
            // Passes only if barcodeResult throws ArrayIndexOutOfBoundsException with decodeString
            // as the top stack frame.
            scanner.barcodeResult(new BarcodeResult(result, null));
            fail("App.isAllowedPrefix reads the hidden prefixes");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertTrue(expected.getStackTrace()[0].getMethodName().equals("decodeString"));
        }
    }

    /** Shows the user's tabs, opens my QR tab and decodes the bitmap it draws (null when it does not scan). */
    private Result myQr(String userJson) {
        // newInstance(false, user) must open on the second page, index 1.
        ProfileTabsFragment tabs = show(ProfileTabsFragment.newInstance(false, user(userJson)));
        assertEquals(1, tabs.viewPager.getCurrentItem());
        // instantiateItem returns the fragment for page 1; idling lets it draw its bitmap before
        // it is read.
        UserProfileFragment mine = (UserProfileFragment) ((ProfileTabsAdapter) tabs.viewPager.getAdapter()).instantiateItem(tabs.viewPager, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = ((BitmapDrawable) mine.photoView.getDrawable()).getBitmap();
        assertNotNull(bitmap);
        int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the drawn pixels row by row, with the bitmap width as the stride.
        bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Uses the library's default decoder rather than the scanner's, so the drawn code must
        // scan with stock settings.
        Decoder decoder = new com.journeyapps.barcodescanner.DefaultDecoderFactory().createDecoder(new HashMap<>());
        return decode(decoder, argb, bitmap.getWidth(), bitmap.getHeight());
    }

    @Test
    public void myQrTabDrawsThePayLinkOfTheUser() {
        // The decoded link carries the user's slug as its m parameter.
        assertEquals("https://payments.example/pay?m=ali", myQr("{\"slug\":\"ali\",\"first_name\":\"Ali\"}").getText());
    }

    /** A longer link needs a bigger code, whose 4-module quiet zone is narrower than a tenth of the bitmap. */
    @Test
    @Config(qualifiers = "hdpi")
    public void aLongSlugAtHdpiKeepsItsFinderPatternsAndScans() {
        Result code = myQr("{\"slug\":\"mohammad-reza\"}");
        // decode returns null when it finds no code, so a null here means the drawn code did not
        // scan.
        assertNotNull("the crop cut into the code", code);
        assertEquals("https://payments.example/pay?m=mohammad-reza", code.getText());
    }

    @Test
    public void withoutUserInfoTheReflectiveUserLoadStopsAtTheHiddenClassName() {
        try {
            // Showing the tabs with no user is expected to throw UnsupportedOperationException;
            // the message check ties it to that load and not to another unsupported call.
            show(ProfileTabsFragment.newInstance(false, null));
            fail("UserProfileFragment loads the user through ClassResolver");
        } catch (UnsupportedOperationException expected) {
            assertTrue(expected.getMessage().contains("hidden"));
        }
    }
}
