/*
 * Covers the colouring screen's rules on pic_1 under Robolectric. These are the zone XML round
 * trip through XMLMonk, which taps fill a zone and how fills are counted, where the hint centres
 * the view, and the zoom limits of TouchView. Helpers such as open, pick, tap, hint and centre
 * come from ColoringTest, and coloredZones reads the node tree from buildXMLNodes, so fill
 * assertions check zone attributes and not pixels.
 */
package com.landelin.cartoon.coloring;

import static com.landelin.cartoon.coloring.ColoringTest.RED;
import static com.landelin.cartoon.coloring.ColoringTest.button;
import static com.landelin.cartoon.coloring.ColoringTest.centre;
import static com.landelin.cartoon.coloring.ColoringTest.event;
import static com.landelin.cartoon.coloring.ColoringTest.hint;
import static com.landelin.cartoon.coloring.ColoringTest.open;
import static com.landelin.cartoon.coloring.ColoringTest.palette;
import static com.landelin.cartoon.coloring.ColoringTest.pick;
import static com.landelin.cartoon.coloring.ColoringTest.shown;
import static com.landelin.cartoon.coloring.ColoringTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.landelin.cartoon.coloring.coloringlib.TouchView;
import com.landelin.cartoon.coloring.coloringlib.utils.XMLMonk;
import com.landelin.cartoon.coloring.coloringlib.utils.XMLMonk.ItemNode;
import com.landelin.cartoon.coloring.coloringlib.utils.XMLMonk.ItemNodeAtribute;
import com.landelin.cartoon.coloring.ui.activity.ColoringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/** Colouring rules: the zone XML, zone fill and group completion, the hint point, zoom bounds. */
@RunWith(RobolectricTestRunner.class)
public class ColoringRulesTest {

    /**
     * Counts zone nodes one level below each group whose colored attribute is exactly the string
     * "true"; a missing attribute or any other text counts as unfilled.
     */
    static int coloredZones(ColoringActivity a) {
        int n = 0;
        for (ItemNode group : a.buildXMLNodes()) {
            for (ItemNode zone : group.getChilds()) {
                for (ItemNodeAtribute at : zone.getAttrs()) {
                    if (at.getName().equals("colored") && at.getValue().equals("true")) n++;
                }
            }
        }
        return n;
    }

    @Test
    public void xmlWrittenIsReadBackAndBrokenXmlGivesNull() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One group holds a zone with attributes and a bare zone, and a sibling node follows, so
        // nesting, attribute order and empty nodes are all checked after reading back.
        ItemNode group = new ItemNode("color_group");
        group.addAttr(new ItemNodeAtribute("color", "#E53935"));
        ItemNode zone = new ItemNode("color_zone");
        zone.addAttr(new ItemNodeAtribute("centerX", "52"));
        zone.addAttr(new ItemNodeAtribute("colored", "true"));
        group.addChild(zone);
        group.addChild(new ItemNode("color_zone"));
        ArrayList<ItemNode> nodes = new ArrayList<>();
        nodes.add(group);
        nodes.add(new ItemNode("other"));
        new XMLMonk().writeXML(context, "t.xml", null, nodes);

        // openFileInput opens the file that writeXML just stored under the name t.xml in the
        // application's own files.
        ArrayList<ItemNode> read = new XMLMonk().readXml(context.openFileInput("t.xml"));
        assertEquals(2, read.size());
        assertEquals("color_group", read.get(0).getName());
        assertEquals("#E53935", read.get(0).getAttrs().get(0).getValue());
        assertEquals(2, read.get(0).getChilds().size());
        // Index 1 holds because attributes come back in the order they were added: centerX first,
        // then colored.
        ItemNodeAtribute colored = read.get(0).getChilds().get(0).getAttrs().get(1);
        assertEquals("colored", colored.getName());
        assertEquals("true", colored.getValue());
        assertEquals("other", read.get(1).getName());

        // The closing tag does not match the open color_group, so parsing fails and readXml
        // returns null instead of throwing.
        assertNull(new XMLMonk().readXml(new ByteArrayInputStream("<zones><color_group></color_zone></zones>".getBytes())));
    }

    @Test
    public void onlyAnUnfilledZoneOfThePickedColourIsFilledAndCountedOnce() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        pick(a, RED);
        tap(a, 147, 52); // blue zone
        assertEquals(0, coloredZones(a));
        assertEquals(-1, shown(a, 147, 52));

        TouchView v = a.findViewById(R.id.coloring_view);
        v.zoomTo(v.getMaxZoom(), 100, 100); // gap between the zones, search radius 1 px
        tap(a, 100, 100);
        assertEquals(0, coloredZones(a));
        a.onZoomButtonClick();

        tap(a, 52, 52);
        // The second tap on the same zone must not count again: coloredZones stays at 1 and the
        // red button's progress stays at 1.
        tap(a, 52, 52);
        assertEquals(1, coloredZones(a));
        assertEquals(1, button(a, RED).getCurrentProgressValue());
        assertEquals("red not finished", 3, palette(a).getItemCount());
        // One filled red zone still leaves the overall progress bar at 0.
        assertEquals(0, a.mBinding.coloringProgressLayout.coloringProgressBar.getProgress());
    }

    @Test
    public void hintSkipsFilledZonesOfThePickedColour() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        pick(a, RED);
        // After the zone at (52, 52) is filled, the hint must centre the view on (147, 147) within
        // half a pixel, skipping the filled zone.
        tap(a, 52, 52);
        hint(a);
        assertEquals(147f, centre(a).x, 0.5f);
        assertEquals(147f, centre(a).y, 0.5f);
    }

    @Test
    public void zoomStaysBetweenFitAndMax() throws Exception {
        ColoringActivity a = open("pic_1.png").get();
        TouchView v = a.findViewById(R.id.coloring_view);
        // At the start the picture fits the view height and is centred across the width: for a 480
        // px wide view and a 320 px wide image, pos.x is (480 - 320) / 2 = 80.
        assertEquals("fit", v.getHeight(), v.getImageHeight(), 0.01f);
        assertEquals((v.getWidth() - v.getImageWidth()) / 2, v.getPos().x, 0.01f);

        long t = SystemClock.uptimeMillis();
        // Puts pointer index 1 into the action's pointer-index bits, so the POINTER_DOWN below is
        // for the second finger.
        int pointer2 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        v.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 100, 100));
        v.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | pointer2, 100, 100, 200, 100));
        // The fingers start 100 px apart (x 100 and 200) and move to 140 and 160, only 20 px
        // apart; this pinch would shrink the picture, but the zoom must stay at the fitted
        // minimum.
        v.dispatchTouchEvent(event(t, t + 300, MotionEvent.ACTION_MOVE, 140, 100, 160, 100));
        assertEquals("pinch out stops at the fit", v.getMinZoom(), v.getCurrentZoom(), 0f);
        assertEquals((v.getWidth() - v.getImageWidth()) / 2, v.getPos().x, 0.01f);

        // Spreading the fingers to 300 px and then 2300 px apart asks for far more than the
        // maximum, so the zoom must stop at getMaxZoom.
        v.dispatchTouchEvent(event(t, t + 400, MotionEvent.ACTION_MOVE, 0, 100, 300, 100));
        v.dispatchTouchEvent(event(t, t + 500, MotionEvent.ACTION_MOVE, -1000, 100, 1300, 100));
        assertEquals(v.getMaxZoom(), v.getCurrentZoom(), 0f);
        // When zoomed in, the image edges stay outside the view edges: the left offset is at most
        // 0, and the offset plus the image width is at least the view width.
        assertTrue("picture still covers the view", v.getPos().x <= 0 && v.getPos().x + v.getImageWidth() >= v.getWidth());
    }
}
