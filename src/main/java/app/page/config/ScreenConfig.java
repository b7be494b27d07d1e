/*
 * Describes a menu screen read from XML: an optional background drawable and an ordered list of
 * buttons. parse reads the background attribute and hands the buttons element to ButtonList, which
 * creates one ButtonEntry subclass per known child element, lets it parse its own attributes and
 * appends it. Every entry shares the text and visible attributes from ButtonEntry. Some entries
 * wrap a page handler through ActionButton, while others implement their action directly.
 * getVisibleButtons later filters the parsed list with each entry's isAvailable for the given
 * context.
 */
package app.page.config;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.settings.ProjectIntroPage;
import app.device.settings.ProjectOverviewPage;
import unit.system.HtmlText;
import app.briterex.BriteRexLoginSubpage;
import app.ui.text.LiteralText;
import app.ui.text.TextBuilder;
import app.ui.subpages.InvestigationOverviewPage;
import app.ui.subpages.SimpleListPage;
import app.util.AndroidUtil;
import app.util.AppConfig.ActionContext;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;
import app.util.ref.DrawableRef;
import app.util.ref.LinkRef;

import de.zentedor.syr.connect.ui.activity.MainActivity;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.tools.ui.MessageDialog;
import de.zentedor.tools.ui.alignments.Acceptor;

import java.util.ArrayList;
import java.util.List;

public final class ScreenConfig implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {

  public static final class ButtonList extends ArrayList<ButtonList.ButtonEntry> implements XmlResourceHandler, PrimaryMarker {

    /**
     * Common base for buttons. It stores the text resource id and an optional boolean resource
     * that switches the button on or off, and leaves the action and activity classes to
     * subclasses.
     */
    public abstract static class ButtonEntry implements XmlResourceHandler, PrimaryMarker, Acceptor<ActionContext> {

      private int textId = 0;
      private int visibleId = 0;

      public boolean isVisible() {
        return true;
      }

      public abstract Class<?>[] getActivityClasses();

      /**
       * A visibleId of 0 means no visible attribute was given, so the button counts as available;
       * otherwise the boolean resource decides, looked up through AndroidUtil on each call.
       */
      protected boolean isAvailable(Context context) {
        return visibleId == 0 || AndroidUtil.getBooleanResource(context, visibleId);
      }

      @Override
      public boolean parse(@NonNull XmlResourceReader reader, int depth) {
        // Subclasses call this first and handle only the attributes it declines, so text and
        // visible mean the same on every button type.
        if (reader.isAttributeAt(depth)) {
          if (reader.isAttributeNamed("text")) {
            textId = reader.getAttributeValue().getResourceId(10);
          } else if (reader.isAttributeNamed("visible")) {
            visibleId = reader.getAttributeValue().getResourceId(2);
          } else {
            return false;
          }

          return true;
        }

        return false;
      }

      @CheckResult
      public final int getTextId() {
        return textId;
      }
    }

    /**
     * Adapts a page handler such as ConnectAction or QrCodePage into a button, with an activity
     * class list fixed at construction.
     */
    private static final class ActionButton<Type extends XmlResourceHandler & PrimaryMarker & PageCondition & Acceptor<ActionContext>>
        extends ButtonEntry {

      @NonNull
      private final Type delegate;

      @Nullable
      private final Class<?>[] activityClasses;

      ActionButton(@NonNull final Type delegate, @Nullable Class<?>[] activityClasses) {
        this.delegate = delegate;
        this.activityClasses = activityClasses;
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        delegate.accept(actionContext);
      }

      @Override
      protected final boolean isAvailable(Context context) {
        // Both the visible resource and the wrapped page must allow the button; for a qrCode
        // button with no visible attribute, this reduces to the camera check.
        return super.isAvailable(context) && delegate.isAvailable(context);
      }

      @Override
      public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
        // The shared text and visible attributes are matched first, so the wrapped page only sees
        // the rest; a contact button therefore passes plist and isImprint on to ContactPage.
        return super.parse(reader, depth) || delegate.parse(reader, depth);
      }

      @CheckResult
      @Nullable
      @Override
      public final Class<?>[] getActivityClasses() {
        // Returns the array given at construction, which is null for qrCode and contact buttons.
        return activityClasses;
      }
    }

    /**
     * Button that shows an HTML message dialog built from its messageTitle and messageText
     * resources.
     */
    private static final class PrivacyTermsButton extends ButtonEntry {

      private int messageTitleId = 0;

      private int messageTextId = 0;

      /**
       * Reports false here, but getVisibleButtons filters through isAvailable, which this class
       * keeps from ButtonEntry.
       */
      @Override
      public final boolean isVisible() {
        return false;
      }

      @Override
      public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
        if (super.parse(reader, depth)) {
          return true;
        }

        if (reader.isAttributeAt(depth)) {
          if (reader.isAttributeNamed("messageTitle")) {
            messageTitleId = reader.getAttributeValue().getResourceId(10);
          } else if (reader.isAttributeNamed("messageText")) {
            messageTextId = reader.getAttributeValue().getResourceId(10);
          } else {
            return false;
          }

          return true;
        }

        return false;
      }

      @Nullable
      @Override
      public final Class<?>[] getActivityClasses() {
        return null;
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        final Context context = actionContext.getContext();
        // The dialog gets its title, then its defaults, then HTML mode. After that the message
        // text is appended as an HtmlText holding the text resource id, and the dialog is shown
        // last.
        final MessageDialog contactMsg = new MessageDialog();
        contactMsg.setTitle(messageTitleId);

        contactMsg.applyDefaults();
        contactMsg.setHtml();

        final TextBuilder textBuilder = contactMsg.getTextBuilder();
        final LiteralText literalText = new HtmlText();
        literalText.setResourceId(messageTextId);
        textBuilder.append(literalText);

        contactMsg.show(context);
      }
    }

    /**
     * Button that opens a web page whose address comes from its link attribute.
     */
    private static final class UrlButton extends ButtonEntry {

      @Nullable
      private LinkRef linkConfig = null;

      @Nullable
      @Override
      public final Class<?>[] getActivityClasses() {
        return null;
      }

      @Override
      public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
        if (super.parse(reader, depth)) {
          return true;
        }

        if (reader.isAttributeAt(depth)) {
          if (reader.isAttributeNamed("link")) {
            linkConfig = reader.getAttributeValue().getLinkRef();
          } else {
            return false;
          }

          return true;
        }

        return false;
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        final Context context = actionContext.getContext();
        // Without a parsed link the url is null, and that null is passed on to startWebUrl;
        // otherwise the link is resolved against the action context.
        final String url = null == linkConfig ? null : linkConfig.resolve(actionContext);
        UiSubpageActivity.startWebUrl(context, url);
      }
    }

    private static final class MainPageButton extends ButtonEntry {

      @Nullable
      @Override
      public final Class<?>[] getActivityClasses() {
        return new Class<?>[]{MainActivity.class};
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        MainActivity.launch(actionContext.getContext());
      }
    }

    /**
     * Button that starts SimpleListPage with the xml resource id from its attribute, or with 0
     * when none was given.
     */
    private static final class ContactOvButton extends ButtonEntry {

      private int xmlId = 0;

      @Nullable
      @Override
      public final Class<?>[] getActivityClasses() {
        return null;
      }

      @Override
      public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
        if (super.parse(reader, depth)) {
          return true;
        }

        // After the shared attributes have been tried, any input other than an xml attribute,
        // including child elements, is declined.
        if (reader.isAttributeAt(depth)
            && reader.isAttributeNamed("xml")) {
          xmlId = reader.getAttributeValue().getResourceId(11);
        } else {
          return false;
        }

        return true;
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        SimpleListPage.start(actionContext.getContext(), xmlId);
      }
    }

    /**
     * Button with no settings beyond the shared ones; it starts InvestigationOverviewPage.
     */
    private static final class InvestigationSheetsButton extends ButtonEntry {

      @Nullable
      @Override
      public final Class<?>[] getActivityClasses() {
        return null;
      }

      @Override
      public final void accept(@NonNull ActionContext actionContext) {
        InvestigationOverviewPage.start(actionContext.getContext());
      }
    }

    ButtonList() {
    }

    @Override
    public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
      // Each known child element name selects a button type, and connect, qrCode, briteRex and
      // contact wrap the same page handlers the main page menu uses. Unknown names add nothing and
      // return false.
      if (reader.isElementAt(depth)) {
        final ButtonEntry item;

        if (reader.isElementNamed("mainpage")) {
          item = new MainPageButton();
        } else if (reader.isElementNamed("connect")) {
          //noinspection ConstantConditions
          item = new ActionButton<>(new ConnectAction(), new Class<?>[]{ProjectIntroPage.class, ProjectOverviewPage.class});
        } else if (reader.isElementNamed("qrCode")) {
          //noinspection ConstantConditions
          item = new ActionButton<>(new QrCodePage(), null);
        } else if (reader.isElementNamed("briteRex")) {
          //noinspection ConstantConditions
          item = new ActionButton<>(new BriteRexPage(), new Class<?>[]{BriteRexLoginSubpage.class});
        } else if (reader.isElementNamed("url")) {
          item = new UrlButton();
        } else if (reader.isElementNamed("contactOv")) {
          item = new ContactOvButton();
        } else if (reader.isElementNamed("contact")) {
          //noinspection ConstantConditions
          item = new ActionButton<>(new ContactPage(), null);
        } else if (reader.isElementNamed("investigationSheets")) {
          item = new InvestigationSheetsButton();
        } else if (reader.isElementNamed("privacyTerms")) {
          item = new PrivacyTermsButton();
        } else {
          return false;
        }

        // The entry is parsed before it is added, so the list only holds complete entries and
        // keeps element order.
        reader.parseElement(item);
        add(item);
        return true;
      }

      return false;
    }
  }

  @Nullable
  private DrawableRef background = null;

  @NonNull
  private final ButtonList buttons = new ButtonList();

  @Nullable
  public final DrawableRef getBackground() {
    return background;
  }

  @NonNull
  @CheckResult
  public final List<ButtonList.ButtonEntry> getVisibleButtons(Context context) {
    // Builds a new list on each call, sized for the case where every button passes, and keeps
    // parse order; the stored button list is left unchanged.
    final List<ButtonList.ButtonEntry> result = new ArrayList<>(buttons.size());

    for (ButtonList.ButtonEntry entry : buttons) {
      if (entry.isAvailable(context)) {
        result.add(entry);
      }
    }

    return result;
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    // Only the background attribute and the buttons element are accepted, and a repeated buttons
    // element appends to the same list.
    if (reader.isAttributeAt(depth)) {
      if (reader.isAttributeNamed("background")) {
        background = reader.getAttributeValue().getDrawableRef();
      } else {
        return false;
      }

      return true;
    }
    if (reader.isElementAt(depth)) {
      if (reader.isElementNamed("buttons")) {
        reader.parseElement(buttons);
      } else {
        return false;
      }

      return true;
    }

    return false;
  }
}
