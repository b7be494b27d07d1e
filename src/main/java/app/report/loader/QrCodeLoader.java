/*
 * Looks up product information for a scanned code. The code is sent as an encrypted "p" parameter,
 * and the returned document is handed with the original query to ProductPageSet.init. Only after
 * that does the optional LoaderListener learn whether a document arrived.
 */
package app.report.loader;

import android.content.Context;

import app.api.LoaderListener;
import app.download.ResultListener;
import app.api.XmlLoader;
import app.download.params.RequestParams;
import app.qr.pages.ProductPageSet;
import app.text.Strings;

import org.w3c.dom.Document;

public final class QrCodeLoader extends XmlLoader<Object>
{
  private final LoaderListener listener;

  private final String query;

  QrCodeLoader( final Context context, final ResultListener<Object> resultHandler, final LoaderListener loaderListener, final String code, final String qrQuery )
  {
    super( context );

    setListener( resultHandler );
    setUrl( SyrXmlUtils.getProductsInfoUrl( context ) );

    setParams( createQueryPart( context, code ) );

    listener = loaderListener;
    query = qrQuery;
  }

  private static final RequestParams createQueryPart( final Context context, final String code )
  {
    // The parts are joined with no separator, so code "ABC" becomes "qr=ABC"; this whole string is
    // encrypted, not just the code.
    final String queryString = Strings.joinWith( "", new String[]{ "qr=", code } );

    final RequestParams queryPart = new RequestParams();

    queryPart.put( "p", SyrXmlUtils.encryptValue( context, queryString ) );

    return queryPart;
  }// createQueryPart

  @Override
  protected final void onDocumentLoaded( final Document rootNode )
  {
    // The product pages are initialised before the listener is told, and init is called even when
    // rootNode is null.
    ProductPageSet.init( getContext(), rootNode, query );

    if( listener != null )
      listener.onResult( this, rootNode != null );
  }

}// class QrCodeLoader
