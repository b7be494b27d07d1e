/*
 * Plays a single video in the lay_video layout. The url is read either as a raw resource id or as
 * a URI. Playback starts in isLoading, called on the asynchronous delivery; onLoad and onSetup do
 * nothing. needsRefresh is false, so the page is not closed on resume.
 */
package app.ui.subpages;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.util.FileUtil;

import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;

public final class VideoSubpage extends SubpageBase {

	//------------ Objekt-Daten ---------------------------------------------------------------------------------------

	private final String url;

	//------------ Objekt-Methoden ------------------------------------------------------------------------------------

	public VideoSubpage(UiSubpageActivity activity, String url) {
		super(activity);
		this.url = url;
	}

	@Override
	protected final int getLayoutResId() {
		return Layouts.lay_video;
	}

	@Override
	protected final boolean needsRefresh() {
		return false;
	}

	@Override
	protected final void onLoad() {
		// nicht verwendet
	}

	@Override
	protected final void onSetup() {
		// nicht verwendet
	}

	@Override
	public final boolean isEnabled2() {
		return false;
	}

	@Override
	protected final int getTextResId() {
		return 0;
	}

	@Override
	protected final void isLoading() {
		super.isLoading();

		final VideoView vv1 = findVideoView(Ids.vvVideo);

		// The media controller is created against the host activity.
		vv1.setMediaController(new MediaController(getHost()));
		// a raw resource id, else the address of a video (a product list's entry)
		final int raw = Strings.toIntOrZero(url);
		// A url that toIntOrZero turns into a non-zero id is played from raw resources; a result
		// of 0, for a non-numeric url such as a web address, parses it as a URI.
		vv1.setVideoURI((raw != 0) ? FileUtil.getRawUri(getContext(), raw) : Uri.parse(url));
		vv1.start();
	}
}
