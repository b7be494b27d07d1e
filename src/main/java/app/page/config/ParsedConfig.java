/*
 * Base for configurations read from a DOM document. The constructor reads a title and analytics
 * name from the pi child of the root node, then builds one ConfigButton for each b child under the
 * lob node, keeping document order. Subclasses read these protected fields.
 */
package app.page.config;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.storage.StorageType;
import app.util.XmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class ParsedConfig {

  @NonNull
  public static final StorageType appFolder = StorageType.stExternalSd_AppFolder;

  @NonNull
  protected static final int[] itemTypes = new int[]{
      -1,
      9,
      11,
  };

  @Nullable
  protected final String title;

  @NonNull
  protected final List<ConfigButton> buttons = new ArrayList<>();

  @Nullable
  protected final String analyticsName;

  protected ParsedConfig(@NonNull Document document) {
    final Node piRoot = XmlUtils.getRootNode(document);

    final Node piDetRoot = XmlUtils.getFirstChild(piRoot, "pi");

    // A missing title falls back to a default string, while analyticsName is read with
    // getAttribute and gets no fallback.
    title = XmlUtils.getAttributeOrDefault(piDetRoot, "t", "");
    analyticsName = XmlUtils.getAttribute(piDetRoot, "an");

    final Node lobRoot = XmlUtils.getFirstChild(piRoot, "lob");

    final List<Node> buttonNodes = XmlUtils.getAllChildren(lobRoot, "b");

    for (Node node : buttonNodes) {
      // Missing it and ft attributes default to 0, and missing t and l attributes fall back to a
      // default string, so each b node yields exactly one button.
      final int itemType = XmlUtils.getIntOrDefault(node, "it", 0);
      final int fileType = XmlUtils.getIntOrDefault(node, "ft", 0);
      final String title = XmlUtils.getAttributeOrDefault(node, "t", "");
      final String label = XmlUtils.getAttributeOrDefault(node, "l", "");

      buttons.add(new ConfigButton(itemType, fileType, title, label));
    }
  }

  /**
   * Immutable record of one parsed button's item type, file type, title and label.
   */
  public static final class ConfigButton {

    private final int itemType;
    private final int fileType;

    @Nullable
    private final String title;

    @Nullable
    private final String label;

    private ConfigButton(int itemType,
                         int fileType,
                         @Nullable String t,
                         @Nullable String l) {
      this.itemType = itemType;
      this.fileType = fileType;
      title = t;
      label = l;
    }

    @CheckResult
    public final int getFileType() {
      return fileType;
    }

    @CheckResult
    public final int getItemType() {
      return itemType;
    }

    @Nullable
    @CheckResult
    public final String getTitle() {
      return title;
    }

    @Nullable
    @CheckResult
    public final String getLabel() {
      return label;
    }
  }
}
