package app.hygiene.flush;

import android.content.Context;

import app.device.base.Message;
import app.resources.StringIds;
import app.text.Strings;

import de.zentedor.tools.ui.DialogListener;
import de.zentedor.tools.ui.MessageDialog;

import org.w3c.dom.Node;

public final class InfoBox extends Message {

    InfoBox(Node node) {
        super(node);
    }

    private final boolean hasContent() {
        return Strings.isNotEmpty(this.value);
    }

    /**
     * Returns true only when a dialog was shown. With empty text or a null context nothing is
     * shown, and this method does not call the callback.
     */
    public final boolean show(Context context, DialogListener callback) {
        // if there is content ..
        if (this.hasContent() && (context != null)) {
            // .. then create a new message dialog
            MessageDialog messageBox = new MessageDialog();

            // and set the headline and the text
            messageBox.setTitle(this.headline);
            messageBox.setMessage(this.value);
            messageBox.setPositiveButton(StringIds.ok);

            // show the message dialog for the current context
            messageBox.show(context, callback);
            return true;
        }

        return false;
    }
}
