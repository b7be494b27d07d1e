/*
 * Describes the main page as read from XML: a few layout and drawable resource ids, a status bar
 * flag, an optional login button style and an ordered list of menu items. The outer parse handles
 * attributes itself and hands the buttons and login child elements to MenuItemList and
 * LoginButton. MenuItemList turns each known child element into a MenuItem2 that wraps a page
 * handler. That item stores its title, drawable and optional info block, and forwards availability
 * checks and actions to the wrapped page. Each nested handler claims what it recognises and
 * returns false for the rest.
 */
package app.page.config;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.ListUtil;
import app.util.AppConfig.ActionContext;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;
import app.util.ref.DrawableRef;

import de.zentedor.syr.connect.ui.activity.dialog.MainpageInfoActivity;
import de.zentedor.tools.ui.alignments.Acceptor;

import java.util.ArrayList;

public final class MainPageConfig implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {

  /**
   * Ordered list of menu items that is also its own XML handler; items appear in the order their
   * elements were read.
   */
  public static final class MenuItemList extends ArrayList<MenuItemList.MenuItem2<?>> implements XmlResourceHandler, PrimaryMarker {

    MenuItemList() {
    }

    @Override
    public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
      // Only child elements are handled. Each known name picks the page that the new item wraps,
      // and unknown names add nothing and return false.
      if (reader.isElementAt(depth)) {
        final MenuItem2<?> item;

        if (reader.isElementNamed("connect")) {
          item = new MenuItem2<>(new ConnectAction());
        } else if (reader.isElementNamed("qrCode")) {
          item = new MenuItem2<>(new QrCodePage());
        } else if (reader.isElementNamed("briteRex")) {
          item = new MenuItem2<>(new BriteRexPage());
        } else if (reader.isElementNamed("contact")) {
          item = new MenuItem2<>(new ContactPage());
        } else {
          return false;
        }

        // The item reads its own attributes and children before it is added, so the list never
        // holds a half-parsed entry; repeated names add separate items.
        reader.parseElement(item);
        add(item);
        return true;
      }

      return false;
    }

    /**
     * Menu item that keeps its display settings and forwards accept and isAvailable to the wrapped
     * page, whose type bound ensures it can parse, act and report availability.
     */
    public static final class MenuItem2<Type extends XmlResourceHandler & PrimaryMarker & PageCondition & Acceptor<ActionContext>>
        implements XmlResourceHandler, PrimaryMarker, PageCondition, Acceptor<ActionContext> {

      private int titleId = 0;

      private int drawableId = 0;

      @Nullable
      private MenuItemInfo info = null;

      @NonNull
      private final Type delegate;

      MenuItem2(@NonNull Type type) {
        delegate = type;
      }

      @CheckResult
      public final int getDrawableId() {
        return drawableId;
      }

      @CheckResult
      public final MenuItemInfo getInfo() {
        return info;
      }

      @CheckResult
      public final int getTitleId() {
        return titleId;
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        delegate.accept(actionContext);
      }

      @Override
      public final boolean isAvailable(Context context) {
        return delegate.isAvailable(context);
      }

      @Override
      public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
        // The wrapped page sees each attribute and element first and wins on a shared name. For
        // example, a contact item leaves plist to ContactPage, while title falls through to the
        // branch below because ContactPage declines it.
        if (delegate.parse(reader, depth)) {
          return true;
        }

        if (reader.isAttributeAt(depth)) {
          if (reader.isAttributeNamed("title")) {
            titleId = reader.getAttributeValue().getResourceId(10);
          } else if (reader.isAttributeNamed("drawable")) {
            drawableId = reader.getAttributeValue().getResourceId(5);
          } else {
            return false;
          }

          return true;
        } else if (reader.isElementAt(depth)) {
          // Each info element replaces any earlier info with a freshly parsed MenuItemInfo; other
          // child elements are declined.
          if (reader.isElementNamed("info")) {
            info = new MenuItemInfo();
            reader.parseElement(info);
            return true;
          }
        }

        return false;
      }

      /**
       * Optional info block for a menu item; accept opens MainpageInfoActivity with the parsed
       * title, text and HTML flag, and the drawable id is only exposed through getDrawableId.
       */
      public static final class MenuItemInfo implements XmlResourceHandler, Acceptor<ActionContext>, PrimaryMarker {

        private int titleId = 0;

        private int textId = 0;

        private boolean textAsHtml = false;

        private int drawableId = 0;

        MenuItemInfo() {
        }

        @CheckResult
        public final int getDrawableId() {
          return drawableId;
        }

        @Override
        public final void accept(@NonNull ActionContext actionContext) {
          MainpageInfoActivity.startWithIds(actionContext.getContext(), titleId, textId, textAsHtml);
        }

        @Override
        public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
          if (reader.isAttributeAt(depth)) {
            if (reader.isAttributeNamed("title")) {
              titleId = reader.getAttributeValue().getResourceId(10);
            } else if (reader.isAttributeNamed("text")) {
              textId = reader.getAttributeValue().getResourceId(10);
            } else if (reader.isAttributeNamed("textIsHtml")) {
              textAsHtml = reader.getAttributeValue().getBoolean();
            } else if (reader.isAttributeNamed("drawable")) {
              drawableId = reader.getAttributeValue().getResourceId(5);
            } else {
              return false;
            }

            return true;
          }

          return false;
        }
      }
    }
  }

  /**
   * Style settings for the login button, filled from the attributes of the login element; each int
   * stays 0 and background stays null when its attribute is missing.
   */
  public static final class LoginButton implements XmlResourceHandler, PrimaryMarker {

    @Nullable
    private DrawableRef background = null;

    private int paddingHorizontal = 0;

    private int paddingVertical = 0;

    private int textColor = 0;

    @CheckResult
    @Nullable
    public final DrawableRef getBackground() {
      return background;
    }

    @CheckResult
    public final int getPaddingHorizontal() {
      return paddingHorizontal;
    }

    @CheckResult
    public final int getPaddingVertical() {
      return paddingVertical;
    }

    @CheckResult
    public final int getTextColor() {
      return textColor;
    }

    @Override
    public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
      // Each int field is read through getResourceId and background through getDrawableRef; any
      // other attribute name returns false.
      if (reader.isAttributeAt(depth)) {
        if (reader.isAttributeNamed("paddingHorizontal")) {
          paddingHorizontal = reader.getAttributeValue().getResourceId(4);
        } else if (reader.isAttributeNamed("paddingVertical")) {
          paddingVertical = reader.getAttributeValue().getResourceId(4);
        } else if (reader.isAttributeNamed("textColor")) {
          textColor = reader.getAttributeValue().getResourceId(3);
        } else if (reader.isAttributeNamed("background")) {
          background = reader.getAttributeValue().getDrawableRef();
        } else {
          return false;
        }

        return true;
      }

      return false;
    }
  }

  @Nullable
  private LoginButton loginButton = null;

  /**
   * Created once with the config, so every buttons element appends to this same list rather than
   * replacing it.
   */
  @NonNull
  private final MenuItemList menuItems = new MenuItemList();

  private boolean statusBarTranslucent = false;

  private int backgroundLayout = 0;

  private int companyImageLayout = 0;

  private int menuDrawable = 0;

  @CheckResult
  public final int getBackgroundLayout() {
    return backgroundLayout;
  }

  @SuppressWarnings("WeakerAccess")
  @CheckResult
  public final MenuItemList.MenuItem2<?> getMenuItem(int index) {
    // The index counts items in parse order, and the lookup goes through ListUtil.getOrNull rather
    // than a direct get.
    return ListUtil.getOrNull(menuItems, index);
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    // Attributes set the scalar fields, while the buttons and login elements are parsed by their
    // own handlers; anything else returns false.
    if (reader.isAttributeAt(depth)) {
      if (reader.isAttributeNamed("statusBarTranslucent")) {
        statusBarTranslucent = reader.getAttributeValue().getBoolean();
      } else if (reader.isAttributeNamed("backgroundLayout")) {
        backgroundLayout = reader.getAttributeValue().getResourceId(8);
      } else if (reader.isAttributeNamed("companyImageLayout")) {
        companyImageLayout = reader.getAttributeValue().getResourceId(8);
      } else if (reader.isAttributeNamed("menuDrawable")) {
        menuDrawable = reader.getAttributeValue().getResourceId(5);
      } else {
        return false;
      }

      return true;
    } else if (reader.isElementAt(depth)) {
      if (reader.isElementNamed("buttons")) {
        reader.parseElement(menuItems);
      } else if (reader.isElementNamed("login")) {
        // A new LoginButton is built for each login element and stored only after parsing, so a
        // later login element replaces the earlier one.
        final LoginButton loginButton = new LoginButton();
        reader.parseElement(loginButton);
        this.loginButton = loginButton;
      } else {
        return false;
      }

      return true;
    }

    return false;
  }

  @CheckResult
  @Nullable
  public final LoginButton getLoginButton() {
    return loginButton;
  }

  @CheckResult
  public final int getCompanyImageLayout() {
    return companyImageLayout;
  }

  @CheckResult
  public final int getMenuDrawable() {
    return menuDrawable;
  }

  @CheckResult
  public final boolean isStatusBarTranslucent() {
    return statusBarTranslucent;
  }
}
