/*
 * Drives the app from its start screen into the bonus programme through a `Launcher`, with `open`
 * and `login` chaining into each test's first step. `code` reads back what a code page shows by
 * decoding its QR image with ZXing. The tests cover several paths: the administrator makes a
 * coupon and scans it back for coins; a valid login is remembered; a non-member registers a new
 * member, whom the administrator unlocks by scanning that member's code; and hiding the programme
 * through `BriteRexConfig` blocks the entry.
 */
package app.briterex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.qr.pages.BriteRexConfig;
import app.resources.Ids;
import app.ui.subpages.BriteRexUserInfoPage;
import app.ui.subpages.UnlockCodePage;
import de.zentedor.syr.connect.ui.activity.MainActivity;
import host.CameraStandIn;
import host.Launcher;

/**
 * From the start, against the cloud stand-in, where meier administers the bonus
 * programme and schulz is no member.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BonusTest {

	/**
	 * Each call starts the app afresh and returns the launcher, so callers can write
	 * `login(open(), ...)`.
	 */
	private static Launcher open() {
		final Launcher app = Launcher.start();
		app.tap("Bonus programme");
		return app;
	}

	/**
	 * This only types and taps, so the login page must already be in front; the launcher is
	 * returned for chaining.
	 */
	private static Launcher login(Launcher app, String name, String password) {
		app.type("edtLoginName", name);
		app.type("edtLoginPw", password);
		app.tap("btnLoginConnect");
		return app;
	}

	/** The text of the code image the code page shows. */
	private static String code(Launcher app) throws Exception {
		// The code view's child at index 1 must be an `ImageView` holding a `BitmapDrawable`; any
		// other layout makes these casts throw.
		final ViewGroup view = (ViewGroup) app.foreground().findViewById(Ids.ucvBriteRexSimple);
		final Bitmap image = ((BitmapDrawable) ((ImageView) view.getChildAt(1)).getDrawable()).getBitmap();
		final int[] pixels = new int[image.getWidth() * image.getHeight()];
		// `getPixels` fills the array row by row with a stride of the image width, which is the
		// ARGB layout `RGBLuminanceSource` expects.
		image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		// `decode` throws if no QR code is found in the bitmap, so an unreadable image fails the
		// test rather than returning empty text.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
	}

	@Test
	public void memberPageAndTheAdministratorsCoupon() throws Exception {
		final Launcher app = login(open(), "meier", "Wasser2024");
		assertTrue(app.page() instanceof BriteRexUserInfoPage);
		assertEquals("Hans Meier\nMeier Sanitaer", ((TextView) app.foreground().findViewById(Ids.tvBriteRexUserInfoPerson)).getText().toString());
		assertEquals("0", ((TextView) app.foreground().findViewById(Ids.tvBriteRexUserInfoPoints)).getText().toString());

		// a coupon of 5 coins (the wheel's preselection) shown as a code
		app.tap("btnBriteRexUserInfoGutschein");
		app.tap("cs_btnWheelOk");
		assertTrue(app.page() instanceof UnlockCodePage);
		final String coupon = code(app);
		// The coupon text is passed as the message so a failure shows what was decoded.
		assertTrue(coupon, coupon.contains("/qr/bonus/"));

		// scanned on the member page, its short URL opens the bonus site's page, which credits the coins
		app.back();
		app.tap("btnBriteRexUserInfoScan");
		// `show` must report `true`, meaning the scanner took the coupon text as a camera result.
		assertTrue(CameraStandIn.show(coupon));
		app.settle();
		assertTrue(app.describe(), app.describe().contains("5 coins credited. Points: 5"));
		// back leaves the site page; the scanner's login note; the member page anew, with the scan
		app.back();
		app.tap("Ok");
		app.back();
		assertTrue(app.page() instanceof BriteRexUserInfoPage);
		// The points went from 0 before the scan to 5, the coupon's value.
		assertEquals("5", ((TextView) app.foreground().findViewById(Ids.tvBriteRexUserInfoPoints)).getText().toString());
		// The member page lists the scanned coupon text.
		assertTrue(app.describe(), app.describe().contains(coupon));
	}

	@Test
	public void aValidLoginGoesStraightToTheMemberPage() {
		final Launcher app = login(open(), "meier", "Wasser2024");
		// Two backs leave the member page and the programme's page and reach `MainActivity`;
		// tapping the entry again then skips the login page.
		app.back();
		app.back();
		assertTrue(app.foreground() instanceof MainActivity);
		app.tap("Bonus programme");
		assertTrue(app.page() instanceof BriteRexUserInfoPage);
	}

	@Test
	public void registrationOnTheMemberPageAndTheUnlockCodePage() throws Exception {
		// An account that is not a member still reaches the member page, which then holds the
		// registration fields typed below.
		final Launcher app = login(open(), "schulz", "Filter2024");
		assertTrue(app.page() instanceof BriteRexUserInfoPage);
		app.type("edtRegisterUserDataPreName", "Paul");
		app.type("edtRegisterUserDataSurName", "Neumann");
		app.type("edtRegisterUserDataZip", "10115");
		app.type("edtRegisterUserDataEmail", "neumann@example.com");
		app.type("edtRegisterUserDataPassword", "Bonus2024");
		app.type("edtRegisterUserDataPasswordRepeat", "Bonus2024");
		app.tap("Register");
		// The confirmation must name the new login, which is the e-mail typed above.
		assertTrue(app.describe(), app.describe().contains("You are registered. Your login:") && app.describe().contains("neumann@example.com"));
		app.tap("Ok");

		// the new member has to be unlocked: its unlock code
		app.back();
		login(app, "neumann@example.com", "Bonus2024");
		// Confirming the dialog on logging in as the locked member leads to its unlock code page.
		app.tap("cs_btnDialogPositive");
		assertTrue(app.page() instanceof UnlockCodePage);
		final String unlock = code(app);
		app.back();
		// Cancelling drops the unlock dialog so the next login starts from the login page.
		app.tap("Cancel");

		// the administrator scans it: its code page unlocks the member
		login(app, "meier", "Wasser2024");
		app.tap("btnBriteRexUserInfoScan");
		assertTrue(CameraStandIn.show(unlock));
		app.settle();
		assertTrue(app.describe(), app.describe().contains("neumann@example.com is unlocked."));
		app.back();
		app.tap("Ok");
		// The next login types into the login page's fields, so these backs must end on that page.
		app.back();
		app.back();
		app.back();
		login(app, "neumann@example.com", "Bonus2024");
		// Once unlocked, the new member's login goes straight to the member page.
		assertTrue(app.page() instanceof BriteRexUserInfoPage);
	}

	@Test
	public void theHiddenProgrammeDeniesAccess() {
		// `BriteRexConfig` is one shared instance, so the `finally` block restores `visible`;
		// otherwise later tests in the same run would meet the hidden programme.
		final BriteRexConfig config = BriteRexConfig.getInstance(RuntimeEnvironment.getApplication());
		ReflectionHelpers.setField(config, "visible", false);
		try {
			final Launcher app = open();
			assertTrue(app.foreground() instanceof MainActivity);
			assertEquals("Error: Access denied!", ShadowToast.getTextOfLatestToast());
		} finally {
			ReflectionHelpers.setField(config, "visible", true);
		}
	}
}
