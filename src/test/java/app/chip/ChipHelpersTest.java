/*
 * Tests the helper callbacks behind Chip. The accessibility node provider exposes the chip text as
 * virtual view 0 and the close icon as virtual view 1. A checked change reaches the chip's
 * internal listener. ChipFontCallback kinds 0 and 1 react to a retrieved or failed font. The
 * outline provider takes its shape from the chip drawable, or gives an empty outline when there is
 * none.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipHelpersTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Chip chip = new Chip(context);
  private final ChipDrawable chipDrawable = new ChipDrawable();

  @Test
  public void accessibilityListsTheCloseIconAsVirtualViewOne() {
    chip.setText("Memory");
    // Laying the chip out at 200 by 50 gives the node provider real bounds to report.
    chip.layout(0, 0, 200, 50);
    chip.chipDrawable = chipDrawable;
    chipDrawable.closeIcon = new ColorDrawable();
    chipDrawable.closeIconVisible = true;
    AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();

    // Without a close-icon click listener the host node has one child. Setting a listener adds the
    // close icon as a second child.
    assertEquals(1, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
    chip.onCloseIconClickListener = view -> { };
    assertEquals(2, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());

    AccessibilityNodeInfo closeIcon = provider.createAccessibilityNodeInfo(1);
    // The default close-icon description is a string resource formatted with the chip text and
    // then trimmed. Its expected bounds are the right 50 pixels of the 200-pixel chip at full
    // height.
    assertEquals(context.getString(2131820727, "Memory").trim(), closeIcon.getContentDescription().toString());
    Rect bounds = new Rect();
    closeIcon.getBoundsInParent(bounds);
    assertEquals(new Rect(150, 0, 200, 50), bounds);
    assertTrue(closeIcon.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));

    // An explicit closeIconContentDescription replaces the formatted default.
    chip.closeIconContentDescription = "Remove Memory";
    assertEquals("Remove Memory", provider.createAccessibilityNodeInfo(1).getContentDescription());
    AccessibilityNodeInfo chipText = provider.createAccessibilityNodeInfo(0);
    // The text node, virtual view 0, has an empty description and empty bounds.
    assertEquals("", chipText.getContentDescription());
    chipText.getBoundsInParent(bounds);
    assertTrue(bounds.isEmpty());
  }

  @Test
  public void checkedChangeReachesTheChipsCurrentListener() {
    List<Boolean> changes = new ArrayList<>();
    // The lambda records true only when the callback receives this chip itself and a checked state
    // of true.
    chip.onCheckedChangeListenerInternal = (CompoundButton button, boolean isChecked) -> changes.add(button == chip && isChecked);

    chip.setChecked(true);

    assertEquals(List.of(true), changes);
  }

  @Test
  public void arrivingFontRelaysOutTheChipOrRefreshesTheDrawable() {
    chip.chipDrawable = chipDrawable;
    chipDrawable.shouldDrawText = true;
    chipDrawable.text = "Level";
    chip.layout(0, 0, 200, 50);
    // Kind 0, built with the chip, keeps the chip's text and requests a new layout when the font
    // arrives.
    new ChipFontCallback(0, chip).onFontRetrieved(Typeface.DEFAULT, false);
    assertEquals("Level", chip.getText().toString());
    assertTrue(chip.isLayoutRequested());

    List<Drawable> invalidated = new ArrayList<>();
    chipDrawable.setCallback(new Drawable.Callback() {
      @Override public void invalidateDrawable(Drawable who) { invalidated.add(who); }
      @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { }
      @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
    });
    // Kind 1, built with the drawable's text helper, measures a text width, clears sizeDirty and
    // invalidates the drawable exactly once.
    new ChipFontCallback(1, chipDrawable.textHelper).onFontRetrieved(Typeface.MONOSPACE, false);
    assertTrue(chipDrawable.textWidth > 0);
    assertFalse(chipDrawable.textHelper.sizeDirty);
    assertEquals(List.of(chipDrawable), invalidated);

    // A helper whose delegate reference has been cleared still marks its size dirty when retrieval
    // fails. It reaches no drawable, so the invalidation count stays at 1.
    TextDrawableHelper orphan = new TextDrawableHelper(chipDrawable);
    orphan.sizeDirty = false;
    orphan.delegateReference.clear();
    new ChipFontCallback(1, orphan).onFontRetrievalFailed(-3);
    assertTrue(orphan.sizeDirty);
    assertEquals(1, invalidated.size());
  }

  @Test
  public void outlineComesFromTheChipDrawable() {
    chip.chipDrawable = chipDrawable;
    chipDrawable.setBounds(0, 0, 120, 40);
    Outline outline = new Outline();

    chip.getOutlineProvider().getOutline(chip, outline);

    Rect rect = new Rect();
    assertTrue(outline.getRect(rect));
    assertEquals(new Rect(0, 0, 120, 40), rect);
    // The radius of 20 is half the 40-pixel height of the drawable bounds.
    assertEquals(20f, outline.getRadius(), 0f);
  }

  @Test
  public void chipWithoutDrawableGetsTheDefaultOutline() {
    Outline outline = new Outline();
    outline.setRect(0, 0, 10, 10);

    // Without a chip drawable the preset 10 by 10 rectangle is replaced by an empty outline.
    chip.getOutlineProvider().getOutline(chip, outline);

    assertTrue(outline.isEmpty());
  }
}
