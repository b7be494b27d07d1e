package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.CsSubpageActivity;
import de.zentedor.tools.ui.CsSubpageType;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Android's part around the app (launcher, activity manager, web engine) under
 * Robolectric: starts the launcher activity, starts each activity an activity starts, hands a
 * finished activity's result back to its caller (also the camera's or the gallery's answer,
 * {@link #photo}), and shows what is in the foreground.
 * <p>
 * Stand-ins of servers and devices: every class named in the resource host/servers.txt (one a
 * line) gets its public static start() called at each launch, before the app starts; a server that
 * already listens may keep running.
 */
public final class Launcher
{
	private static final class Screen
	{
		final ActivityController<? extends Activity> controller;
		final Activity caller;
		final Intent intent;
		final int requestCode;
		/** started an activity with FLAG_ACTIVITY_FORWARD_RESULT: that one answers its caller */
		boolean forwarded = false;

		Screen(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode)
		{
			this.controller = controller;
			this.caller = caller;
			this.intent = intent;
			this.requestCode = requestCode;
		}
	}

	private final List<Screen> stack = new ArrayList<>();
	private final List<String> outside = new ArrayList<>();
	/** the result codes that finished screens handed back to their callers, in order */
	private final List<Integer> results = new ArrayList<>();
	/** the last request for an answer from another app (the camera, the gallery ...), or null */
	private Screen outsideRequest = null;
	private int toastsShown = 0;
	private final Set<Thread> baseline = new HashSet<>();

	private Launcher()
	{
	}

	/**
	 * Starts the stand-in servers and the app as the phone's launcher does.
	 */
	public static Launcher start()
	{
		freshProcess();
		startServers();
		final Launcher launcher = new Launcher();
		launcher.baseline.addAll(Thread.getAllStackTraces().keySet());
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		if (found.isEmpty())
			throw new IllegalStateException("no launcher activity in the manifest");
		main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launcher.open(main, null, -1);
		launcher.settle();
		return launcher;
	}

	/** The app's process-wide state (class, static field): an earlier launch in this JVM leaves none. */
	private static final String[][] PROCESS_STATE = {
		{ "app.page.config.AppConfig", "instance" }, { "app.report.loader.cache.ReportCache", "instance" },
		{ "app.session.SessionManager", "instance" }, { "app.hygiene.flush.DeviceManager", "instance" },
		{ "app.hygiene.flush.HygieneSettings", "instance" }, { "app.hygiene.flush.StatusCatalog", "instance" },
		{ "app.qr.pages.ProductPageSet", "instance" },
		{ "app.isi.sheet.pdf.IsiSheetPdfGenerator", "instance" }, { "app.product.dimensions.WaterInspectionReport", "instance" },
		{ "app.report.loader.CollectionStatusRequest", "pendingRequests" }, { "app.util.NetUtil", "online" } };

	/** Each launch starts the app in a new process, as the phone's launcher does after the app was closed. */
	private static void freshProcess()
	{
		try
		{
			for (String[] state : PROCESS_STATE)
			{
				final Field field = Class.forName(state[0]).getDeclaredField(state[1]);
				field.setAccessible(true);
				field.set(null, null);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static void startServers()
	{
		final InputStream list = Launcher.class.getClassLoader().getResourceAsStream("host/servers.txt");
		if (list == null)
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(list, StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#"))
					Class.forName(line).getMethod("start").invoke(null);
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException("stand-in server failed to start", e);
		}
	}

	// =============================================================================================
	// activities

	private void open(Intent intent, Activity caller, int requestCode)
	{
		final Class<? extends Activity> cls = activityClass(intent);
		if (cls == null)
		{
			// an activity of another app (a browser, the dialer ...): the app only sees it leave
			outside.add(intent.toUri(0));
			if ((caller != null) && (requestCode >= 0))
				outsideRequest = new Screen(null, caller, intent, requestCode);
			return;
		}
		if (!stack.isEmpty())
			top().controller.windowFocusChanged(false).pause();
		final ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
		// started for a result: the activity knows its caller (Activity.getCallingActivity)
		if ((caller != null) && (requestCode >= 0))
			shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
		stack.add(new Screen(controller, caller, intent, requestCode));
		controller.setup();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent)
	{
		if ((intent.getComponent() == null) || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))
			return null;
		try
		{
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException("started activity not in the build: " + intent.getComponent().getClassName());
		}
	}

	private Screen top()
	{
		return stack.get(stack.size() - 1);
	}

	/**
	 * The activity in the foreground.
	 */
	public Activity foreground()
	{
		return stack.isEmpty() ? null : top().controller.get();
	}

	/**
	 * The page the foreground subpage host shows, or null.
	 */
	public Object page()
	{
		return (foreground() instanceof CsSubpageActivity) ? ((CsSubpageActivity<?>) foreground()).getCurrentPage() : null;
	}

	/**
	 * True when a view on the foreground screen that is shown holds this text.
	 */
	public boolean shows(String text)
	{
		final ArrayList<View> views = new ArrayList<>();
		foreground().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views)
		{
			if (view.isShown())
				return true;
		}
		return false;
	}

	/**
	 * Intents of other apps' activities the app started (a browser for an outside link ...).
	 */
	public List<String> outside()
	{
		return outside;
	}

	/**
	 * The result codes that finished screens handed back to the screens that started them.
	 */
	public List<Integer> results()
	{
		return results;
	}

	/**
	 * Runs the main looper and the app's background work until nothing changes: starts what was
	 * started, closes what finished.
	 */
	public void settle()
	{
		int quiet = 0;
		for (int round = 0; (round < 2000) && (quiet < 3); round++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = false;
			for (int i = stack.size() - 1; i >= 0; i--)
			{
				final Activity activity = stack.get(i).controller.get();
				final ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
				if ((next != null) && ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0))
				{
					stack.get(i).forwarded = true;
					open(next.intent, stack.get(i).caller, stack.get(i).requestCode);
					changed = true;
					break;
				}
				if (next != null)
				{
					open(next.intent, activity, next.requestCode);
					changed = true;
					break;
				}
			}
			// an activity that finishes at once may have started another first (FORWARD_RESULT)
			if (!changed && !stack.isEmpty() && top().controller.get().isFinishing())
			{
				close();
				changed = true;
			}
			if (changed || busy())
			{
				quiet = 0;
				sleep(10);
			}
			else
			{
				quiet++;
				// a page waiting for its data polls every 100 ms (CsSubpageType): quiet must
				// last longer than that
				sleep(50);
			}
		}
	}

	private void close()
	{
		final Screen screen = stack.remove(stack.size() - 1);
		final Activity finished = screen.controller.get();
		screen.controller.pause();
		if ((screen.caller != null) && (screen.requestCode >= 0) && !screen.forwarded)
		{
			final ShadowActivity shadow = shadowOf(finished);
			// by the request code this start had: Robolectric's receiveResult looks it up by the intent's
			// filter, which the last start of the same activity class has overwritten
			results.add(shadow.getResultCode());
			shadowOf(screen.caller).callOnActivityResult(screen.requestCode, shadow.getResultCode(), shadow.getResultIntent());
		}
		if (!stack.isEmpty() && !top().controller.get().isFinishing())
			top().controller.resume().windowFocusChanged(true);
		screen.controller.stop().destroy();
	}

	/**
	 * True while a thread the app started is running (waits and sleeps count as idle, and so do
	 * the graphics' native threads).
	 */
	private boolean busy()
	{
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
		{
			final Thread.State state = thread.getKey().getState();
			if (!baseline.contains(thread.getKey()) && (thread.getKey() != Thread.currentThread()) && (thread.getValue().length > 0)
				&& ((state == Thread.State.RUNNABLE) || (state == Thread.State.BLOCKED)))
				return true;
			// a page still loading, also while it waits for its request
			if ((thread.getKey() instanceof CsSubpageType) && thread.getKey().isAlive())
				return true;
		}
		return false;
	}

	private static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	// =============================================================================================
	// the steps

	/**
	 * Taps the view with this id name, else the view showing this text, else the link of the web
	 * page with this text.
	 */
	public void tap(String target)
	{
		final View view = find(target);
		if (view != null)
		{
			if (!view.performClick())
			{
				// a row whose parent holds the click listener, or a row of a list
				View parent = (view.getParent() instanceof View) ? (View) view.getParent() : null;
				if (parent instanceof AdapterView)
				{
					// the view is itself a row of a list
					parent = view;
				}
				while ((parent != null) && !parent.hasOnClickListeners() && !(parent.getParent() instanceof AdapterView))
					parent = (parent.getParent() instanceof View) ? (View) parent.getParent() : null;
				if ((parent != null) && parent.hasOnClickListeners())
					parent.performClick();
				else if (parent != null)
					tapRow((AdapterView<?>) parent.getParent(), parent);
			}
		}
		else if (!tapLink(target))
		{
			throw new IllegalArgumentException("nothing to tap: " + target);
		}
		settle();
	}

	/**
	 * Long-presses the view found as {@link #tap} finds it; a row of a list gets the list's item
	 * long click.
	 */
	public void hold(String target)
	{
		final View view = find(target);
		if (view == null)
			throw new IllegalArgumentException("nothing to hold: " + target);
		View row = view;
		while (!row.isLongClickable() && !(row.getParent() instanceof AdapterView) && (row.getParent() instanceof View))
			row = (View) row.getParent();
		final AdapterView.OnItemLongClickListener listener = (row.getParent() instanceof AdapterView)
			? ((AdapterView<?>) row.getParent()).getOnItemLongClickListener() : null;
		if (listener != null)
		{
			final AdapterView<?> list = (AdapterView<?>) row.getParent();
			final int position = list.getPositionForView(row);
			listener.onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
		}
		else if (!row.performLongClick())
			throw new IllegalArgumentException("nothing to hold: " + target);
		settle();
	}

	/**
	 * Answers the app's last request to the camera or the gallery with this picture, as that app
	 * does: the camera writes it to the request's output uri, the gallery hands back its uri.
	 */
	public void photo(File picture)
	{
		final Screen request = outsideRequest;
		final String action = (request == null) ? null : request.intent.getAction();
		if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(action) && !Intent.ACTION_GET_CONTENT.equals(action))
			throw new IllegalStateException("no camera or gallery waits for a picture");
		outsideRequest = null;
		Intent data = null;
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action))
		{
			final Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output))
			{
				Files.copy(picture.toPath(), out);
			}
			catch (Exception e)
			{
				throw new IllegalStateException("the camera can't write to " + output, e);
			}
		}
		else
			data = new Intent().setData(Uri.fromFile(picture.getAbsoluteFile()));
		shadowOf(request.caller).callOnActivityResult(request.requestCode, Activity.RESULT_OK, data);
		settle();
	}

	private static void tapRow(AdapterView<?> list, View row)
	{
		final int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/**
	 * Touches the view with this id name at x, y percent of its size.
	 */
	public void touch(String idName, float x, float y)
	{
		final View view = find(idName);
		if (view == null)
			throw new IllegalArgumentException("nothing to touch: " + idName);
		final long time = SystemClock.uptimeMillis();
		x = x * view.getWidth() / 100;
		y = y * view.getHeight() / 100;
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}

	/**
	 * Scrolls the list with this id name so that its row at position shows.
	 */
	public void scroll(String idName, int position)
	{
		final View view = find(idName);
		if (!(view instanceof RecyclerView))
			throw new IllegalArgumentException("no list: " + idName);
		((RecyclerView) view).scrollToPosition(position);
		settle();
	}

	public void type(String idName, String text)
	{
		final View view = find(idName);
		if (!(view instanceof EditText))
			throw new IllegalArgumentException("no text field: " + idName);
		((EditText) view).setText(text);
		settle();
	}

	public void back()
	{
		final Dialog dialog = dialog();
		if (dialog != null)
			dialog.onBackPressed();
		else
			foreground().onBackPressed();
		settle();
	}

	public void waitSeconds(double seconds)
	{
		final long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end)
		{
			sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		settle();
	}

	/**
	 * One step of a steps file: tap X, hold X, type ID TEXT, touch ID X Y, scroll ID POSITION, back, wait N,
	 * show TEXT, photo FILE.
	 */
	public void step(String line)
	{
		if (stack.isEmpty())
			throw new IllegalStateException("no app is running: it has closed");
		final String[] parts = line.trim().split("\\s+", 2);
		final String arg = (parts.length > 1) ? parts[1].trim() : "";
		switch (parts[0])
		{
			case "tap":
				tap(arg);
				break;
			case "hold":
				hold(arg);
				break;
			case "type":
			{
				final String[] idAndText = arg.split("\\s+", 2);
				type(idAndText[0], (idAndText.length > 1) ? idAndText[1] : "");
				break;
			}
			case "touch":
			{
				final String[] idAndPoint = arg.split("\\s+");
				touch(idAndPoint[0], Float.parseFloat(idAndPoint[1]), Float.parseFloat(idAndPoint[2]));
				break;
			}
			case "scroll":
			{
				final String[] idAndPosition = arg.split("\\s+");
				scroll(idAndPosition[0], Integer.parseInt(idAndPosition[1]));
				break;
			}
			case "back":
				back();
				break;
			case "wait":
				waitSeconds(Double.parseDouble(arg));
				break;
			case "show":
				// a QR code of the text before the camera
				if (!CameraStandIn.show(arg))
					throw new IllegalStateException("no camera waits for a picture");
				settle();
				break;
			case "photo":
				photo(new File(arg));
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	// =============================================================================================
	// the screen

	private Dialog dialog()
	{
		final Dialog dialog = ShadowDialog.getLatestDialog();
		return ((dialog != null) && dialog.isShowing() && (dialog.getOwnerActivity() == foreground() || dialog.getOwnerActivity() == null)) ? dialog : null;
	}

	private View root()
	{
		final Dialog dialog = dialog();
		return (dialog != null) ? dialog.getWindow().getDecorView() : foreground().getWindow().getDecorView();
	}

	private View find(String target)
	{
		final List<View> views = new ArrayList<>();
		collect(root(), views);
		for (View view : views)
		{
			if (target.equals(idName(view)))
				return view;
		}
		for (View view : views)
		{
			if ((view instanceof TextView) && target.equals(((TextView) view).getText().toString().trim()))
				return view;
		}
		return null;
	}

	private static void collect(View view, List<View> into)
	{
		if (!view.isShown())
			return;
		into.add(view);
		if (view instanceof ViewGroup)
		{
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				collect(group.getChildAt(i), into);
		}
	}

	private static String idName(View view)
	{
		if (view.getId() == View.NO_ID)
			return null;
		try
		{
			return view.getResources().getResourceEntryName(view.getId());
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	/**
	 * The page the foreground activity hosts, if it hosts one.
	 */
	private static Object page(Activity activity)
	{
		for (Class<?> cls = activity.getClass(); (cls != null) && (cls != Activity.class); cls = cls.getSuperclass())
		{
			for (Field field : cls.getDeclaredFields())
			{
				if (!CsSubpageType.class.isAssignableFrom(field.getType()) && !CsReflectedActivity.ReflectedItem.class.isAssignableFrom(field.getType()))
					continue;
				try
				{
					field.setAccessible(true);
					final Object value = field.get(activity);
					if (value != null)
						return value;
				}
				catch (ReflectiveOperationException e)
				{
					// not readable: no page named
				}
			}
		}
		return null;
	}

	/**
	 * Prints the foreground screen: activity (and page), then each visible view's id name and text.
	 */
	public String describe()
	{
		final StringBuilder text = new StringBuilder();
		final Activity activity = foreground();
		if (activity == null)
			return "== the app has closed (no screen)\n";
		text.append("== ").append(activity.getClass().getName());
		final Object page = page(activity);
		if (page != null)
			text.append(" / ").append(page.getClass().getName());
		text.append('\n');
		final Dialog dialog = dialog();
		if (dialog != null)
			text.append("   dialog ").append(dialog.getClass().getName()).append('\n');
		final List<View> views = new ArrayList<>();
		collect(root(), views);
		for (View view : views)
		{
			final String id = idName(view);
			final String shown = (view instanceof TextView) ? ((TextView) view).getText().toString().trim() : "";
			if (view instanceof WebView)
			{
				text.append("   ").append((id == null) ? "-" : id).append(" [web] ").append(shown(((WebView) view))).append('\n');
			}
			else if ((id != null) || !shown.isEmpty())
			{
				text.append("   ").append((id == null) ? "-" : id);
				if (!shown.isEmpty())
					text.append(" \"").append(shown.replace("\n", "\\n")).append('"');
				text.append('\n');
			}
		}
		for (String intent : outside)
			text.append("   (outside the app: ").append(intent).append(")\n");
		outside.clear();
		if (ShadowToast.shownToastCount() > toastsShown)
			text.append("   (toast: ").append(ShadowToast.getTextOfLatestToast()).append(")\n");
		toastsShown = ShadowToast.shownToastCount();
		return text.toString();
	}

	// =============================================================================================
	// web pages: the engine's part

	private static String url(WebView view)
	{
		return shadowOf(view).getLastLoadedUrl();
	}

	private static String fetch(String url)
	{
		try
		{
			final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			try (InputStream in = connection.getInputStream())
			{
				final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				in.transferTo(bytes);
				return bytes.toString(StandardCharsets.UTF_8);
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static String shown(WebView view)
	{
		final String url = url(view);
		if (url == null)
			return "(nothing loaded)";
		final String html = (url.startsWith("http")) ? fetch(url) : null;
		final String js = view.getSettings().getJavaScriptEnabled() ? "JavaScript on" : "JavaScript off";
		if (html == null)
			return url + " (" + js + ", not reachable)";
		return url + " (" + js + "): " + html.replaceAll("(?s)<[^>]*>", " ").replaceAll("\\s+", " ").trim();
	}

	private boolean tapLink(String text)
	{
		final List<View> views = new ArrayList<>();
		collect(root(), views);
		for (View view : views)
		{
			if (!(view instanceof WebView) || (url((WebView) view) == null))
				continue;
			final WebView web = (WebView) view;
			final String html = fetch(url(web));
			if (html == null)
				continue;
			final Matcher link = Pattern.compile("(?is)<a[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(html);
			while (link.find())
			{
				if (link.group(2).replaceAll("<[^>]*>", "").trim().equals(text))
				{
					final String href = resolve(url(web), link.group(1));
					final WebViewClient client = shadowOf(web).getWebViewClient();
					if ((client == null) || !client.shouldOverrideUrlLoading(web, href))
						web.loadUrl(href);
					return true;
				}
			}
		}
		return false;
	}

	private static String resolve(String base, String href)
	{
		try
		{
			return new URL(new URL(base), href).toString();
		}
		catch (Exception e)
		{
			return href;
		}
	}

	// =============================================================================================
	// pictures

	/**
	 * Draws the screens from the lowest to the foreground one (an overlay shows what lies below).
	 */
	public void shoot(File file)
	{
		final View bottom = stack.get(0).controller.get().getWindow().getDecorView();
		final int width = Math.max(1, bottom.getWidth());
		final int height = Math.max(1, bottom.getHeight());
		final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (Screen screen : stack)
			draw(canvas, screen.controller.get().getWindow().getDecorView(), width, height);
		final Dialog dialog = dialog();
		if (dialog != null)
			draw(canvas, dialog.getWindow().getDecorView(), width, height);
		file.getParentFile().mkdirs();
		try (FileOutputStream png = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A window smaller than the screen (a dialog) is shown in its middle.
	 */
	private static void draw(Canvas canvas, View window, int width, int height)
	{
		canvas.save();
		canvas.translate(Math.max(0, (width - window.getWidth()) / 2), Math.max(0, (height - window.getHeight()) / 2));
		window.draw(canvas);
		canvas.restore();
	}

	/**
	 * Prints the foreground screen and writes its picture.
	 */
	public void show(File png)
	{
		System.out.print(describe());
		if (stack.isEmpty())
			return;
		shoot(png);
		System.out.println("   picture " + png.getPath());
	}
}
