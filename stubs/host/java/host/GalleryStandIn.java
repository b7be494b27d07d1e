package host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the media store's picture decoding, which Robolectric answers with a blank
 * bitmap: the picture under the uri is read and decoded, so a report shows the photo it got.
 * Registered as a shadow in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class GalleryStandIn
{
	@Implementation
	protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException
	{
		try (InputStream in = resolver.openInputStream(uri))
		{
			return BitmapFactory.decodeStream(in);
		}
	}
}
