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
    // Virtual view 0 is always listed. View 1 is listed only when chip.c() holds, the drawable's L
    // is set and chip.i is non-null.
    virtualViewIds.add(0);

    Rect rect = Chip.x;
    Chip chip = this.chip;

    if(chip.c()) {
      ChipDrawable chipDrawable = chip.f;

      boolean isCloseIconVisible = chipDrawable != null && chipDrawable.L;

      if(isCloseIconVisible && chip.i != null) virtualViewIds.add(1);
    }
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoCompat node) {
    AccessibilityNodeInfo accessibilityNodeInfo = node.nodeInfo;

    if(virtualViewId == 1) {

      Chip chip = this.chip;
      CharSequence charSequence = chip.getCloseIconContentDescription();

      if(charSequence != null) {

        accessibilityNodeInfo.setContentDescription(charSequence);

      } else {
        CharSequence charSequence2 = chip.getText();
        // With no close-icon description, the chip text fills the format; empty text is passed as
        // "". trim removes whitespace around the result.
        String description = chip.getContext().getString(2131820727, !TextUtils.isEmpty(charSequence2) ? charSequence2 : "");
        accessibilityNodeInfo.setContentDescription(description.trim());
      }

      // Bounds come from Chip.a, and a click action is offered only for view 1.
      Rect bounds = Chip.a(chip);
      accessibilityNodeInfo.setBoundsInParent(bounds);
      node.addAction(AccessibilityActions.CLICK);
      accessibilityNodeInfo.setEnabled(chip.isEnabled());

    } else {

      // Every id other than 1 gets an empty description and Chip.x as its bounds.
      accessibilityNodeInfo.setContentDescription("");
      accessibilityNodeInfo.setBoundsInParent(Chip.x);

    }

  }
}
