/*
 * Requests a statistics report for the stLimex system type and keeps the returned XML wrapped as a
 * Reading. The constructor builds the request body with StatisticsLoader.buildRequestXml and posts
 * it as the "xml" parameter. When the document arrives, onDocumentLoaded replaces the held Reading
 * and then tells the optional LoaderListener whether a document came back.
 */
package app.report.loader;

import android.content.Context;
import android.graphics.Point;

import app.api.LoaderListener;
import app.download.ResultListener;
import app.api.XmlLoader;
import app.download.params.RequestParams;
import app.device.type.SystemType;
import app.hygiene.flush.Reading;

import org.w3c.dom.Document;

public final class LimexLoader extends XmlLoader<Object>
{
  private final LoaderListener listener;

  private Reading layout;

  LimexLoader(  final Context context,
                final String userGroup,
                final String dclg,
                final Point displaySize,
                final ResultListener<Object> resultHandler,
                final LoaderListener loaderListener  )
  {
    super( context );

    setListener( resultHandler );
    setUrl( SyrXmlUtils.getSaltConsumptionUrl( context ) );

    final RequestParams queryPart = new RequestParams();

    queryPart.put( "xml", StatisticsLoader.buildRequestXml( context, SystemType.stLimex, userGroup, dclg, displaySize ) );

    setParams( queryPart );
    listener = loaderListener;
  }// constructor

  private final synchronized void setLayout( final Reading value )
  {
    layout = value;

  }// setLayout

  /**
   * Never returns null: before any document has loaded, it creates and keeps a Reading built from
   * null.
   */
  public final Reading getLayout()
  {
    if( layout == null )
      layout = new Reading( null );

    return layout;
  }

  @Override
  protected final void onDocumentLoaded( final Document rootNode )
  {
    // The Reading is replaced even when rootNode is null, so a failed load leaves a Reading built
    // from null rather than the previous one.
    setLayout( new Reading( rootNode ) );

    if( listener != null )
      listener.onResult( this, rootNode != null );
  }// onDocumentLoaded

}// class LimexLoader
