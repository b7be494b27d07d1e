/*
 * Reads the text of the first and any later loginFilename element from an XML resource, keeping
 * the last value found. getLoginFilename returns an empty string until such an element is seen.
 */
package app.model.props;

import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;

/**
 * Visitor to detect the filename listed under the {@code <loginFilename>} tag.
 */
public final class LoginFilenameParser implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {

        private String loginFilename = "";

        public final String getLoginFilename() {
                return loginFilename;
        }

        @Override
        public final boolean parse(XmlResourceReader r, int state) {
                if (r.isTextAt(state)) {
                        if (r.isElementNamed("loginFilename")) {
                                // Returning true marks the event as handled, and each later
                                // loginFilename element overwrites the stored name.
                                loginFilename = r.getText().toString();
                                return true;
                        }
                }
                return false;
        }
}
