/*
 * Loads the page configuration lazily from XML resources. One shared instance is built on first
 * request by parsing the root config resource, which only records the resource ids of five further
 * XML files. Each public getter first obtains that instance, then parses its own XML into a new
 * object on its first call and caches it there, so later calls return the same object. The
 * app.util.AppConfig argument is only used as the source for XmlResourceReader, and it is written
 * out in full because its simple name clashes with this class.
 */
package app.page.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.props.LoginFilenameParser;
import app.investigation.sheet.TitleData;
import app.resources.XmlRes;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;

public final class AppConfig implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {

  /**
   * Shared instance created by getInstance; it is null until the first getter runs.
   */
  @Nullable
  private static AppConfig instance;

  private static final int configXmlId = XmlRes.config_syr_xml_lib_config;

  /**
   * Cached results of getConnectConfig and getInvestigationSheetsConfig, null until each is first
   * built.
   */
  private LoginFilenameParser connectConfig;
  private TitleData investigationSheetsConfig;

  /**
   * Each xml id is filled from the root config by parse and stays 0 when its attribute is absent;
   * each paired object is the cache its getter fills.
   */
  private int mainPageXmlId = 0;
  private MainPageConfig mainPageConfig = null;

  private int menuXmlId = 0;
  private ScreenConfig menuConfig = null;

  private int websitePageXmlId = 0;
  private WebsitePageConfig websitePageConfig = null;

  private int connectXmlId = 0;
  private int investigationSheetsXmlId = 0;

  @NonNull
  public static final LoginFilenameParser getConnectConfig(@NonNull app.util.AppConfig appConfig) {
    final AppConfig config = getInstance(appConfig);

    if (config.connectConfig == null) {
      // Use app resources
      final LoginFilenameParser connectConfig = new LoginFilenameParser();
      XmlResourceReader.parseAttribute(appConfig, config.connectXmlId, connectConfig);
      config.connectConfig = connectConfig;
    }

    return config.connectConfig;
  }

  @NonNull
  private static final AppConfig getInstance(@NonNull app.util.AppConfig appConfig) {
    if (instance == null) {
      final AppConfig appConfig2 = new AppConfig();
      // The root attributes are parsed before the assignment, so instance is only set once the xml
      // ids have been read.
      XmlResourceReader.parseAttribute(appConfig, configXmlId, appConfig2);
      instance = appConfig2;
    }

    return instance;
  }

  /**
   * @return null if it is not implemented in the project
   */
  @Nullable
  public static final TitleData getInvestigationSheetsConfig(@NonNull app.util.AppConfig appConfig) {
    final AppConfig config = getInstance(appConfig);

    // An id of 0 means the root config had no investigationSheetsXml attribute, so this getter
    // returns null and never caches anything.
    if (config.investigationSheetsXmlId == 0) {
      return null;
    }

    if (config.investigationSheetsConfig == null) {
      final TitleData titleData = new TitleData();
      XmlResourceReader.parseAttribute(appConfig, config.investigationSheetsXmlId, titleData);
      config.investigationSheetsConfig = titleData;
    }

    return config.investigationSheetsConfig;
  }

  @NonNull
  public static final MainPageConfig getMainPageConfig(@NonNull app.util.AppConfig appConfig) {
    final AppConfig config = getInstance(appConfig);

    if (config.mainPageConfig == null) {
      final MainPageConfig mainPageConfig = new MainPageConfig();
      XmlResourceReader.parseAttribute(appConfig, config.mainPageXmlId, mainPageConfig);
      config.mainPageConfig = mainPageConfig;
    }

    return config.mainPageConfig;
  }

  @NonNull
  public static final ScreenConfig getMenuConfig(@NonNull app.util.AppConfig appConfig) {
    final AppConfig config = getInstance(appConfig);

    if (config.menuConfig == null) {
      final ScreenConfig menuConfig = new ScreenConfig();
      XmlResourceReader.parseAttribute(appConfig, config.menuXmlId, menuConfig);
      config.menuConfig = menuConfig;
    }

    return config.menuConfig;
  }

  @NonNull
  public static final WebsitePageConfig getWebsitePageConfig(@NonNull app.util.AppConfig appConfig) {
    final AppConfig config = getInstance(appConfig);

    if (config.websitePageConfig == null) {
      final WebsitePageConfig websitePageConfig = new WebsitePageConfig();
      XmlResourceReader.parseAttribute(appConfig, config.websitePageXmlId, websitePageConfig);
      config.websitePageConfig = websitePageConfig;
    }

    return config.websitePageConfig;
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    // Only attributes at the given depth are matched, so child elements are declined. Each known
    // attribute name stores a resource id read with the same argument 11, and any other attribute
    // returns false.
    if (reader.isAttributeAt(depth)) {
      if (reader.isAttributeNamed("mainpageXml")) {
        mainPageXmlId = reader.getAttributeValue().getResourceId(11);
      } else if (reader.isAttributeNamed("menuXml")) {
        menuXmlId = reader.getAttributeValue().getResourceId(11);
      } else if (reader.isAttributeNamed("websitePageXml")) {
        websitePageXmlId = reader.getAttributeValue().getResourceId(11);
      } else if (reader.isAttributeNamed("connectXml")) {
        connectXmlId = reader.getAttributeValue().getResourceId(11);
      } else if (reader.isAttributeNamed("investigationSheetsXml")) {
        investigationSheetsXmlId = reader.getAttributeValue().getResourceId(11);
      } else {
        return false;
      }

      return true;
    }

    return false;
  }
}
