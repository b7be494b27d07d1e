/*
 * Builds and sends the consumption statistics request and keeps the answer wrapped as a Device.
 * buildRequestXml is shared with LimexLoader. It writes a user group, a "col"/"dcl"/"sh" element
 * chain, a UTC date range chosen by system type, language and region strings, volume unit ids and
 * the display size, then serialises the document to a string. The constructor posts that string as
 * the "xml" parameter for stNormal. onDocumentLoaded stores the parsed layout and then notifies
 * the optional listener.
 */
package app.report.loader;

import android.content.Context;
import android.graphics.Point;

import app.api.LoaderListener;
import app.download.ResultListener;
import app.api.XmlLoader;
import app.download.params.RequestParams;
import app.device.type.SystemType;
import app.hygiene.flush.Device;
import app.resources.StringIds;
import app.text.Strings;
import app.util.XmlUtils;
import connect.unit.VolumeType;
import unit.system.UnitSystem;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class StatisticsLoader extends XmlLoader<Object>
{
  private final LoaderListener listener;

  private Device layout;

  StatisticsLoader( final Context context,
                    final String userGroup,
                    final String dclg,
                    final Point displaySize,
                    final ResultListener<Object> resultHandler,
                    final LoaderListener loaderListener  )
  {
    super( context );

    setListener( resultHandler );
    setUrl( SyrXmlUtils.getWaterConsumptionUrl( context ) );

    final RequestParams queryPart = new RequestParams();

    queryPart.put( "xml", buildRequestXml( context, SystemType.stNormal, userGroup, dclg, displaySize ) );

    setParams( queryPart );
    listener = loaderListener;
  }// constructor

  /**
   * Requires a non-null displaySize, whose x and y are read directly. The end date edt is fixed
   * first, and the start date sdt is then derived from the same calendar, so these two steps must
   * stay in this order.
   */
  protected static final String buildRequestXml(  final Context context,
                                                  final SystemType systemType,
                                                  final String userGroup,
                                                  final String dclg,
                                                  final Point displaySize  )
  {
    final SyrXmlUtils.XmlRequestBuilder writer = SyrXmlUtils.XmlRequestBuilder.fromContext( context );
    final Node root = writer.createDocument();
    writer.writeUserGroup( root, userGroup );

    final Node queuestSection = writer.appendElement( root, "col" );
    final Node drofaDclSection = writer.appendElement( queuestSection, "dcl" );

    writer.setAttribute( drofaDclSection, "dclg", dclg );

    final Node shSection = writer.appendElement( drofaDclSection, "sh" );

    // The calendar starts at the current instant; switching it to UTC makes the field changes
    // below act on the UTC date and clock rather than the device's.
    final Calendar calendar = new GregorianCalendar( Locale.ENGLISH );
    calendar.setTimeZone( TimeZone.getTimeZone( "UTC" ) );

    switch( systemType )
    {
      // stHva has no break: after moving to December 31 of the current year, it falls into the
      // default case and also takes the end-of-day time.
      case stHva:
        calendar.set( Calendar.MONTH, 11 );
        calendar.set( Calendar.DAY_OF_MONTH, 31 );

      default:
        calendar.set( Calendar.HOUR_OF_DAY, 23 );
        calendar.set( Calendar.MINUTE, 59 );
        calendar.set( Calendar.SECOND, 59 );
        calendar.set( Calendar.MILLISECOND, 999 );
        break;

      // stLimex ends at 23:59:59.999 of the previous day; on January 1 the add rolls back to
      // December 31 of the previous year.
      case stLimex:
        calendar.set( Calendar.HOUR_OF_DAY, 23 );
        calendar.set( Calendar.MINUTE, 59 );
        calendar.set( Calendar.SECOND, 59 );
        calendar.set( Calendar.MILLISECOND, 999 );
        calendar.add( Calendar.DATE, -1 );
        break;
    }

    final Date queryDate1 = calendar.getTime();

    // The start is January 1, 00:00:00.000, of the year before the end date's year. Example: an
    // end date in year Y gives a start of January 1 of Y-1; for stLimex run on January 1 of Y, the
    // end falls in Y-1 and the start in Y-2.
    calendar.add( Calendar.YEAR, -1 );
    calendar.set( Calendar.DAY_OF_YEAR, 1 );
    calendar.set( Calendar.HOUR_OF_DAY, 0 );
    calendar.set( Calendar.MINUTE, 0 );
    calendar.set( Calendar.SECOND, 0 );
    calendar.set( Calendar.MILLISECOND, 0 );

    final Date queryDate0 = calendar.getTime();

    writer.setDate( shSection, "sdt", queryDate0 );
    writer.setDate( shSection, "edt", queryDate1 );

    writer.setAttribute( shSection, "lg", Strings.stringOrEmpty( context, StringIds.config_syr_string_connect_statistic_language ) );
    writer.setAttribute( shSection, "rg", Strings.stringOrEmpty( context, StringIds.config_syr_string_connect_statistic_region ) );

    final UnitSystem us = UnitSystem.fromContext( context );

    final VolumeType primaryVolume = us.getPrimaryVolume();
    final VolumeType alternateVolume = us.getAlternateVolume();

    // The primary volume id goes into "volu", and the alternate volume id goes into both "pmcu"
    // and "pdcu".
    writer.setInt( shSection, "volu", VolumeType.getResId( primaryVolume ), true );
    writer.setInt( shSection, "pmcu", VolumeType.getResId( alternateVolume ), true );
    writer.setInt( shSection, "pdcu", VolumeType.getResId( alternateVolume ), true );

    writer.setInt( shSection, "wdt", displaySize.x );
    writer.setInt( shSection, "hgt", displaySize.y );

    writer.setAttribute( shSection, "v", "", true );

    return XmlUtils.nodeToString( writer.getDocument(), false );
  }// buildRequestXml

  private final synchronized void setLayout( final Device value )
  {
    layout = value;

  }// setLayout

  /**
   * Never returns null: without a loaded document, it creates and keeps a Device built from null.
   */
  public final Device getLayout()
  {
    if( layout == null )
      layout = new Device( null );

    return layout;
  }

  @Override
  protected final void onDocumentLoaded( final Document rootNode )
  {
    // The layout is replaced even when rootNode is null, before the listener hears whether a
    // document arrived.
    setLayout( new Device( rootNode ) );

    if( listener != null )
      listener.onResult( this, rootNode != null );
  }// onDocumentLoaded

}// class StatisticsLoader
