/*
 * Reads a single pdfLogo resource reference from an XML resource and exposes it through
 * getPdfLogo. Unlike the sheet sections, it has no writing side.
 */
package app.investigation.sheet;

import app.util.XmlResourceReader;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;

public final class TitleData implements XmlResourceReader.XmlResourceHandler, PrimaryMarker, SecondaryMarker {

    /**
     * Stays 0 until parse sees a pdfLogo attribute, so callers that read it before parsing, or
     * when the attribute is absent, get 0.
     */
    private int pdfLogo;


    public TitleData()
    {
        pdfLogo = 0;
    }

    //-----------------------------------------------------------------------------------------------------------------
    //  PROPERTIES
    //-----------------------------------------------------------------------------------------------------------------

    public final int getPdfLogo()
    {
        return pdfLogo;
    }


    //-----------------------------------------------------------------------------------------------------------------
    //  XML SERIALIZATION
    //-----------------------------------------------------------------------------------------------------------------

    @Override
    public final boolean parse(XmlResourceReader reader, int level)
    {
        // Any other attribute or event returns false, leaving pdfLogo unchanged.
        if (reader.isAttributeAt(level) && reader.isAttributeNamed("pdfLogo")) {
            pdfLogo = reader.getAttributeValue().getResourceId(9);
            return true;
        }
        else {
            return false;
        }
    }
}
