/*
 * Runs requests against a local cloud server that is started before each test and stopped after
 * it. send runs a RequestTask whose listener stores its success flag in a field. It waits for the
 * task with a bound, then idles the main looper so that callbacks and toasts posted there have run
 * before the assertions. The tests cover the encrypted form of a login request, how the login
 * fills and persists the report cache, the toast for a wrong password, and the answer to a
 * password-reset request.
 */
package app.api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import app.report.loader.cache.ReportCache;
import app.resources.StringIds;
import app.util.AppConfig;
import app.util.XmlUtils;
import connect.api.SyrApiClient;
import connect.stub.ConnectSettings;
import connect.stub.NoOpPanel;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Node;

import stubs.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {

	private CloudServer server;
	private Activity activity;
	/**
	 * Null until the listener runs. assertTrue or assertFalse on a null Boolean fails by unboxing,
	 * so a listener that never fired fails the test.
	 */
	private Boolean success;

	@Before
	public void setUp() throws Exception {
		server = CloudServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private <R extends ApiResponse> RequestTask<SyrApiClient, R> send(SyrApiClient client, Class<R> type) throws Exception {
		RequestTask<SyrApiClient, R> task = new RequestTask<>(activity, type);
		task.setRequest(client);
		task.setListener((data, ok) -> success = ok);
		task.setErrorMessage(StringIds.loginfailed);
		task.start();
		// The bound on join keeps a hung request from blocking the run; the assertions then fail
		// instead.
		task.join(10000);
		// Delivers what the task posted to the main thread, such as the listener call and toasts,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return task;
	}

	private SyrApiClient login(String name, String password) {
		SyrApiClient client = new SyrApiClient(activity);
		client.requestProjects(activity);
		// The password is put into the user's version field. The request writes it as attribute v
		// of usr, as the first test checks.
		client.getUser().setName(name).setVersion(password);
		return client;
	}

	@Test
	public void requestIsTheApiDocumentEncryptedWithTheConfiguredKey() throws Exception {
		String form = RequestTask.buildParams(login("meier", "Wasser2024")).encode();
		// The form body is "p=" followed by URL-encoded Base64 of the AES/CBC/PKCS5 ciphertext.
		assertTrue(form.startsWith("p="));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,
			new SecretKeySpec(Base64.decode(activity.getString(StringIds.config_syr_string_connect_csapi_crypt_password), 0), "AES"),
			new IvParameterSpec(Base64.decode(activity.getString(StringIds.config_syr_string_connect_csapi_crypt_vector), 0)));
		// The layers are undone in reverse: drop the two-character prefix, URL-decode,
		// Base64-decode, then decrypt with the key and IV from the config strings.
		String xml = new String(cipher.doFinal(Base64.decode(URLDecoder.decode(form.substring(2), "UTF-8"), 0)), StandardCharsets.UTF_8);

		Node root = XmlUtils.getRootNode(XmlUtils.parseString(xml));
		assertEquals("sc", root.getNodeName());
		// The login sits at sc, then api, then usr, with the name in n and the password in v.
		Node usr = XmlUtils.getFirstChild(XmlUtils.getFirstChild(root, "api"), "usr");
		assertEquals("meier", XmlUtils.getAttribute(usr, "n"));
		assertEquals("Wasser2024", XmlUtils.getAttribute(usr, "v"));
	}

	@Test
	public void loginReadsTheAccountAndItsProjectsIntoTheLoginCache() throws Exception {
		ConnectSettings result = send(login("meier", "Wasser2024"), ConnectSettings.class).getResult();

		assertTrue(success);
		// Three settings children is what the local server's login answer carries.
		assertEquals(3, result.getSettings().getChildren().size());
		assertTrue(result.getUser().isCraftsman(activity));
		ReportCache cache = ReportCache.initInstance(new AppConfig(activity));
		assertEquals("meier", cache.getUser().getName());
		// saved to a document and read back, the account stays
		XmlUtils.XmlDocument saved = XmlUtils.createDocumentWithRoot("sc");
		result.saveXml(saved.getDocument(), saved.getRoot());
		ConnectSettings copy = new ConnectSettings();
		copy.readDocument(new AppConfig(activity), saved.getDocument());
		assertEquals("meier", copy.getUser().getName());

		cache.getPasswordData().setLogin("meier").setHasPassword(true);
		cache.persist(activity);
		// The file is read as ISO-8859-1 so every byte maps to one char. The login name must not
		// appear literally in the persisted cache.
		assertFalse(new String(java.nio.file.Files.readAllBytes(cache.getFile(activity).toPath()), StandardCharsets.ISO_8859_1).contains("meier"));
		cache.setUser(null);
		// After the user is cleared, load must restore it from the file.
		cache.load(activity);
		assertEquals("meier", cache.getUser().getName());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		send(login("meier", "wrong"), ConnectSettings.class);

		assertFalse(success);
		// The toast shows the server's text.
		assertEquals("Login name or password is wrong.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgotPasswordShowsTheServersAnswer() throws Exception {
		SyrApiClient client = new SyrApiClient(activity);
		client.editAccount(activity);
		client.getUser().setName("schulz@example.com");
		send(client, NoOpPanel.class);

		assertTrue(success);
		assertEquals("A link to set a new password was sent to schulz@example.com.", ShadowToast.getTextOfLatestToast());
		// The server's account state counts exactly one reset request for this account.
		assertEquals(1, server.state().findAccount("schulz").passwordResets);
	}
}
