package app.chip;

import compat.AccessibilityActions;
import compat.NodeInfoCompat;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touch.TouchExplorationHelper;

public final class ChipAccessibilityHelper extends TouchExplorationHelper {
  public final Chip chip;

  public ChipAccessibilityHelper(Chip chip, Chip view) {
    super(view);
    this.chip = chip;
  }

  @Override
  public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
    // Virtual view 0 is always listed. View 1 is listed only when chip.hasCloseIcon() holds, the
    // drawable's closeIconVisible is set and chip.onCloseIconClickListener is non-null.
    virtualViewIds.add(0);

    if(chip.hasCloseIcon()) {
      ChipDrawable chipDrawable = chip.chipDrawable;

      boolean isCloseIconVisible = chipDrawable != null && chipDrawable.closeIconVisible;

      if(isCloseIconVisible && chip.onCloseIconClickListener != null) virtualViewIds.add(1);
    }
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node) {
    AccessibilityNodeInfo accessibilityNodeInfo = node.nodeInfo;

    if(virtualViewId == 1) {

      CharSequence closeIconDescription = chip.getCloseIconContentDescription();

      if(closeIconDescription != null) {

        accessibilityNodeInfo.setContentDescription(closeIconDescription);

      } else {
        CharSequence chipText = chip.getText();
        // With no close-icon description, the chip text fills the format; empty text is passed as
        // "". trim removes whitespace around the result.
        String description = chip.getContext().getString(2131820727, !TextUtils.isEmpty(chipText) ? chipText : "");
        accessibilityNodeInfo.setContentDescription(description.trim());
      }

      // Bounds come from Chip.closeIconTouchBounds, and a click action is offered only for view 1.
      Rect bounds = Chip.closeIconTouchBounds(chip);
      accessibilityNodeInfo.setBoundsInParent(bounds);
      node.addAction(AccessibilityActions.CLICK);
      accessibilityNodeInfo.setEnabled(chip.isEnabled());

    } else {

      // Every id other than 1 gets an empty description and Chip.EMPTY_BOUNDS as its bounds.
      accessibilityNodeInfo.setContentDescription("");
      accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);

    }

  }
}
