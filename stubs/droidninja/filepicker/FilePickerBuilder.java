// Stand-in for the droidninja file picker (com.droidninja:filepicker, not served): pickPhoto opens
// FilePickerActivity for the caller's request code; it lets the user pick through the system's
// document picker and returns the picked files' paths under "SELECTED_PHOTOS".
package droidninja.filepicker;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class FilePickerBuilder {
    private int maxCount = 1;
    private int cameraPlaceholder;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Kept for the picker's camera tile; the system document picker has none, so it is not shown.
     */
    public FilePickerBuilder setCameraPlaceholder(int drawableRes) {
        this.cameraPlaceholder = drawableRes;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        intent.putExtra(FilePickerActivity.EXTRA_MIME_TYPE, "image/*");
        intent.putExtra(FilePickerActivity.EXTRA_REQUEST_CODE, requestCode);
        fragment.startActivityForResult(intent, requestCode);
    }
}
