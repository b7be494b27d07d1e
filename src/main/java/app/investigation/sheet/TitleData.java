package app.investigation.sheet;

import app.util.XmlResourceReader;
import c.a.c.n.marker.MarkerA;
import c.a.c.n.marker.MarkerB;

/**
 * Reads only the PDF logo resource from XML. There is no writer, so this data is load-only.
 */
public final class TitleData implements XmlResourceReader.XmlResourceHandler, MarkerA, MarkerB {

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
    public final boolean readXml(XmlResourceReader reader, int level)
    {
        // If the attribute is absent, pdfLogo keeps its default of 0.
        if (reader.isAttribute(level) && reader.attributeNameIs("pdfLogo")) {
            pdfLogo = reader.value().asResourceId(9);
            return true;
        }
        else {
            return false;
        }
    }
}
