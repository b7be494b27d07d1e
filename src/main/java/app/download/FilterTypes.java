package app.download;

import app.text.Strings;
import app.util.FileUtil;

/**
 * Kinds of files by their extension, and the kinds each download flag allows.
 */
final class FilterTypes {

    static final int TYPE_NONE = 0;
    static final int TYPE_IMAGE = 1;
    static final int TYPE_DOCUMENT = 2;
    static final int TYPE_VIDEO = 3;
    static final int TYPE_DATA = 4;
    static final int TYPE_ARCHIVE = 5;
    static final int TYPE_OTHER = 6;

    static final int[] FLAG_1_TYPES = { TYPE_IMAGE };
    static final int[] FLAG_2_TYPES = { TYPE_DOCUMENT };
    static final int[] FLAG_4_TYPES = { TYPE_VIDEO };
    static final int[] FLAG_8_TYPES = { TYPE_DATA, TYPE_ARCHIVE };

    /**
     * Replies of a device's web service: paths without extension, or data files.
     */
    static final int[] PARSED_TYPES = { TYPE_NONE, TYPE_DATA };

    private FilterTypes() {
    }

    /**
     * @return the kind of the file by its extension (case ignored); TYPE_NONE without one
     */
    static final int typeOf(String fileName) {
        final String extension = Strings.toLowerCaseNullSafe(FileUtil.getExtension(fileName));
        if (Strings.isEmpty(extension))
            return TYPE_NONE;
        switch (extension) {
            case "png": case "jpg": case "jpeg": case "gif": case "bmp": case "webp":
                return TYPE_IMAGE;
            case "pdf": case "htm": case "html": case "txt":
                return TYPE_DOCUMENT;
            case "mp4": case "3gp": case "webm": case "mkv":
                return TYPE_VIDEO;
            case "xml": case "json": case "plist": case "csv":
                return TYPE_DATA;
            case "zip": case "gz":
                return TYPE_ARCHIVE;
            default:
                return TYPE_OTHER;
        }
    }
}
