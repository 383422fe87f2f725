/*
 * Holds a paint-by-number picture as an int pixel array plus one zone/group record per pixel, and
 * repaints that array as the player selects colors and fills zones. After construction,
 * buildColorZones either flood-fills zones from centres supplied through addColorZone and
 * addGroup, or discovers zones and groups itself, then records per-pixel brightness from the
 * picture. addNumbers then creates one label per zone. Later calls such as colorSet, tryFillZone,
 * tryDropBomb, tryUseWand and fillGroup write into mainPixels, and updateBitmap pushes mainPixels
 * into mainBitmap and draws glitter stars over it. Groups are read as id ranges starting at
 * getFirstZoneId, and numberViews is looked up by zone id, so it relies on labels having been
 * added in zone-id order.
 */
package com.landelin.cartoon.coloring.coloringlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.landelin.cartoon.coloring.coloringlib.model.ColorGroup;
import com.landelin.cartoon.coloring.coloringlib.model.ColorZone;
import com.landelin.cartoon.coloring.coloringlib.model.GlitterStar;
import com.landelin.cartoon.coloring.coloringlib.model.Pixel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Random;

public class Coloring {

    /**
     * Fraction of scaleCoef below which updateNumbers hides a label.
     */
    private float MIN_TXT_SCALE = 0.3f;
    /**
     * Ratio of displayed width to bitmap width. It stays 1 until setScaleCoef runs.
     */
    private float scaleCoef = 1;

    /**
     * Pixels of exactly this color stop floodSearch and are skipped by createZones, so they act as
     * zone borders. The same color repaints groups whose highlight is removed.
     */
    private int colorEmpty = Color.parseColor("#ffffff");

    /**
     * The two highlight colors alternate in slanted stripes drawn by highlightGroup.
     */
    private int colorHighlight = Color.parseColor("#BFCBD8");

    private int colorHighlightBright = Color.parseColor("#D8DDE6");

    /**
     * When false, colorSet still marks the matching group as highlighted but does not paint the
     * stripes.
     */
    private boolean isHighlight = true;
    /**
     * Controls whether labels are attached to the layout and shown. They are always stored in
     * numberViews.
     */
    private boolean isNumbersDraw = true;

    private Random random = new Random();

    /**
     * When false, fills skip the random sparkle brightening and never collect star positions.
     */
    private boolean useGlitter = true;

    private Bitmap mainBitmap;
    private int pixelsCount;
    /**
     * Dimensions are narrowed to short, so they hold correctly only up to 32767 pixels. Pixel
     * indices themselves are ints.
     */
    private short width;
    private short height;

    /**
     * Working ARGB buffer of the whole picture, indexed y * width + x. buildColorZones first loads
     * the outline bitmap into it and then overwrites it with mainBitmap's pixels. Fill and
     * highlight methods write here, and only updateBitmap makes the changes visible.
     */
    private int[] mainPixels;
    /**
     * One entry per pixel. An entry stays null for pixels outside every zone, such as colorEmpty
     * border pixels, and every loop over it skips nulls.
     */
    private Pixel[] pixelsInfo;

    private ArrayList<ColorGroup> groups;
    private ArrayList<ColorZone> zones;
    /**
     * Stays null until setStars runs. The star-placement loops in fillColoredZones and fillZone
     * iterate it.
     */
    private ArrayList<GlitterStar> stars;
    private ArrayList<NumberView> numberViews;

    /**
     * Indexed by GlitterStar id, which the fill code draws from random.nextInt(5), so it needs at
     * least five entries.
     */
    private ArrayList<Bitmap> starsBtm;

    /**
     * Last color passed to colorSet. colorDrop resets it to 0.
     */
    private int currColor;

    //GETTERS AND SETTERS
    public Coloring setColorEmpty(int colorEmpty) {
        // Each setter returns this so calls can be chained. colorEmpty is read while zones are
        // built, so changing it only affects detection if done before buildColorZones.
        this.colorEmpty = colorEmpty;
        return this;
    }

    public Coloring setColorHighlight(int colorHighlight) {
        this.colorHighlight = colorHighlight;
        return this;
    }

    public Coloring setColorHighlightBright(int colorHighlightBright) {
        this.colorHighlightBright = colorHighlightBright;
        return this;
    }

    public Coloring setHighlight(boolean highlight) {
        isHighlight = highlight;
        return this;
    }

    public Coloring setNumberDraw(boolean numbersDraw) {
        isNumbersDraw = numbersDraw;
        return this;
    }

    public short getBtmWidth(){
        return width;
    }

    public short getBtmHeight(){
        return height;
    }

    public ArrayList<ColorGroup> getGroups(){
        return groups;
    }

    public ArrayList<ColorZone> getZones(){
        return zones;
    }

    public Bitmap getBitmap(){
        return mainBitmap;
    }

    public int getCurrColor() {
        return currColor;
    }

    public int getPixelsCount() {
        return pixelsCount;
    }

    public int getGroupsSize(){
        return groups.size();
    }

    public int getZonesSize(){
        return zones.size();
    }

    public int getColoredGroupsCount(){
        // A group counts as colored once it is inactive. fillGroup, checkColor and checkGroup are
        // the shown places that deactivate groups.
        int coloredGroups = 0;
        for(ColorGroup gr: groups) {
            if (!gr.isActive())
                coloredGroups++;
        }
        return coloredGroups;
    }

    public int getColoredZonesCount(){
        int colored = 0;
        for(ColorZone cz: zones){
            if(cz.isColored())
                colored++;
        }

        return colored;
    }

    //получение основного цвета рисунка
    public int getMainPictureColor(){
        // Returns the color of the group with the most zones. With the strict comparison, a tie
        // keeps the earlier group, and with no groups the result is black.
        int mainColor = Color.BLACK;
        short mainColorArea = 0;

        for(int i =0; i<groups.size();i++){
            if(mainColorArea < groups.get(i).getZonesCount()){
                mainColorArea = groups.get(i).getZonesCount();
                mainColor = groups.get(i).getColor();
            }
        }

        return mainColor;
    }

    Coloring(Bitmap btm) {
        //копируем изображение в редактируемый битмап
        mainBitmap = btm.copy(Bitmap.Config.ARGB_8888, true);
        btm.recycle();
        width = (short) mainBitmap.getWidth();
        height = (short) mainBitmap.getHeight();

        // For example, 800 x 600 gives 480000 entries in both per-pixel arrays.
        pixelsCount = width * height;

        mainPixels = new int[pixelsCount];
        pixelsInfo = new Pixel[pixelsCount];

        groups = new ArrayList<>();
        zones = new ArrayList<>();

        numberViews = new ArrayList<>();
    }

    //СОХРАНЕНИЕ РИСУНКА
    public Bitmap createColoredBtm(int scale) {
        // Builds a finished-looking snapshot: every zone pixel gets its target color whether or
        // not it has been filled yet. Non-zone pixels keep their current mainPixels value. scale
        // must be at least 1.
        int[] btmPix = new int[pixelsCount];
        System.arraycopy(mainPixels,0, btmPix,0, pixelsCount);
        for (int i = 0; i < pixelsCount; i++) {
            if (pixelsInfo[i] == null)
                continue;

            if (pixelsInfo[i].isPureColor()) {
                btmPix[i] = pixelsInfo[i].getColor();
            } else {
                byte colorBright = pixelsInfo[i].getBright();

                float[] hsvCol = ColoringLib.RGBToHSV(pixelsInfo[i].getColor());

                // A brightness of 100 means no change. For example, 80 gives a shift of -20, so an
                // HSV value of 0.9 becomes 0.7.
                int brightShift = colorBright - 100;

                hsvCol[2] = (float) (hsvCol[2] + brightShift * 0.01);

                btmPix[i] = Color.HSVToColor(hsvCol);
            }
        }

        // RGB_565 drops alpha and stores 16-bit color, which keeps the snapshot small.
        Bitmap coloredBtm = Bitmap.createBitmap(btmPix, width, height, Bitmap.Config.RGB_565);
        // Filtering is off, so downscaling picks nearest pixels. For example, scale 2 turns 800 x
        // 600 into 400 x 300.
        return Bitmap.createScaledBitmap(coloredBtm, width / scale, height / scale, false);
    }

    //МЕТОДЫ ИНИЦИИЛИЗАЦИИ РИСУНКА
    public void addColorZone(short x, short y, byte centerWeight, boolean needToColor, boolean isGlitter) {
        // Zones are appended in call order, so a zone's id is its position in zones, and groups
        // refer to ranges of these ids.
        ColorZone cz = new ColorZone(x, y, centerWeight);
        if (needToColor)
            cz.setNeedToColor();
        cz.setGlitter(isGlitter);
        zones.add(cz);
    }

    public void addGroup(ArrayList<ColorZone> zones, int color, int txtColor, short firstZoneId, short zonesCount, boolean isActive) {
        // firstZoneId and zonesCount define the id range that setZones, fillGroup, checkGroup and
        // getHintPoint walk. The group's id is its position in groups.
        ColorGroup cg = new ColorGroup(zones, color, txtColor, firstZoneId, zonesCount);
        cg.setActive(isActive);

        groups.add(cg);
    }

    public void buildColorZones(Bitmap bitmap) {
        //копируем пиксели в массив
        bitmap.getPixels(mainPixels, 0, width, 0, 0, width, height);

        // With no groups preloaded, zones and groups are detected from the outline. Otherwise the
        // supplied zones are flood-filled from their centres.
        if (groups.size() < 1) {
            //создаем зоны автоматически
            createZones(mainPixels);
        } else {
            setZones(mainPixels);
        }

        if(mainBitmap !=null&&!mainBitmap.isRecycled()) {
            //получаем массив с яркостью пикселей
            mainBitmap.getPixels(mainPixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < getPixelsCount(); i++) {
                if (pixelsInfo[i] == null)
                    continue;
                int pixelColor = mainPixels[i];
                if(pixelColor == Color.WHITE)
                    continue;
                pixelsInfo[i].setBright(mainPixels[i]);
            }
        }
    }

    public void addTexture(Bitmap bitmap){
        //накладываем текстуру на изображение
        if(pixelsInfo!=null) {
            for (int i = 0; i < pixelsCount; i++) {
                if (pixelsInfo[i] == null)
                    continue;
                // Index i maps to column i % width and row i / width. For example, with width 800,
                // i = 1650 reads (50, 2). Entries are null before buildColorZones, so calling this
                // earlier changes nothing. The texture must be at least the picture's size.
                pixelsInfo[i].setColor(bitmap.getPixel(i % width, i / width));

            }
        }
    }

    //заполнить пиксель данными о зоне, к которой он относится
    private void setZones(int[] pixels) {
        short groupsCount = (short) groups.size();
        for (short g = 0; g < groupsCount; g++) {
            ColorGroup group = groups.get(g);
            // The range is inclusive here. For example, first id 4 with count 3 covers zones 4, 5
            // and 6.
            short endZone = (short) (group.getFirstZoneId() + group.getZonesCount() - 1);
            for (short z = group.getFirstZoneId(); z <= endZone; z++) {
                ColorZone zone = zones.get(z);
                // The zone's pixels are whatever region is reachable from its centre. If the
                // centre lies on a colorEmpty pixel, floodSearch returns no pixels and the zone
                // gets none.
                ArrayList<Integer> pixelsIds = floodSearch(pixels, zone.getCenterX(), zone.getCenterY(), colorEmpty, width, height);
                for (int id : pixelsIds) {
                    // A pixel reached from two zones keeps the record of the zone processed last.
                    pixelsInfo[id] = new Pixel();
                    pixelsInfo[id].setZone(z);
                    pixelsInfo[id].setGroup(g);
                    pixelsInfo[id].setColor(group.getColor());
                }
            }
        }
    }

    //вырисовываем зоны для раскраски изображений
    private void createZones(int[] pixels) {
        // Marks pixels already assigned to a zone or found to be border, so each region is
        // flood-filled once.
        boolean[] zoned = new boolean[width * height];

        for (int i = 0; i < width * height; i++) {
            if (pixels[i] == colorEmpty)
                zoned[i] = true;

            if (!zoned[i]) {
                short x = (short) (i % width);
                short y = (short) (i / width);

                // The first unassigned non-border pixel of a region seeds a flood fill that
                // returns the whole region.
                ArrayList<Integer> ids = floodSearch(pixels, x, y, colorEmpty, width, height);

                short maxR = 0;

                short maxX = 0;
                short maxY = 0;

                // Samples fewer candidate centres in large regions. For example, 3000 pixels gives
                // step 4, so about 750 samples.
                short indexStep = 1;
                if (ids.size() > 100) {
                    indexStep = 2;
                }
                if (ids.size() > 1000) {
                    indexStep = 4;
                }
                if (ids.size() > 5000) {
                    indexStep = 8;
                }
                if (ids.size() > 10000) {
                    indexStep = 12;
                }

                for (int j = 0; j < ids.size(); j += indexStep) {
                    int id = ids.get(j);

                    short startX = (short) (id % width);
                    short startY = (short) (id / width);

                    short r = 0;

                    boolean edgeHit = false;
                    // Grows a ring around the sample, testing 36 points spaced 10 degrees apart,
                    // until a point falls outside the array or on a border pixel. r ends one past
                    // the ring that hit. For example, a hit at r = 5 leaves r = 6.
                    while (!edgeHit) {
                        //список проверенных пикселей
                        ArrayList<Integer> checkedPix = new ArrayList<>();

                        for (short angleStep = 0; angleStep < 36; angleStep++) {
                            int currX = (int) (Math.cos(Math.toRadians(angleStep * 10)) * r) + startX;
                            int currY = (int) (Math.sin(Math.toRadians(angleStep * 10)) * r) + startY;

                            // At small radii several angles land on the same pixel. At r = 0 all
                            // 36 points collapse to the sample itself, so duplicates are skipped.
                            if (!checkedPix.contains(currY * width + currX))
                                checkedPix.add(currX + currY * width);
                        }

                        for (int pix : checkedPix) {
                            if (pix < 0 || pix >= width * height || pixels[pix] == colorEmpty) {
                                edgeHit = true;
                                break;
                            }
                        }
                        r++;
                    }
                    // The sample with the widest clear ring becomes the zone centre, which
                    // approximates the centre of the largest circle fitting inside the region.
                    if (r > maxR) {
                        maxR = r;
                        maxX = startX;
                        maxY = startY;
                    }
                }

                // Capped so the radius fits the byte centre weight stored in ColorZone.
                if (maxR > 127)
                    maxR = 127;

                // The group is chosen by the color at the centre pixel. A match with an existing
                // group increments its zone count. Otherwise a new group starts with firstZoneId
                // equal to the id this zone is about to get.
                int centerColor = pixels[maxY * width + maxX];
                short groupId = (short) groups.size();
                boolean groupFound = false;

                for (short g = 0; g < groups.size(); g++) {
                    if (groups.get(g).getColor() == centerColor) {
                        groupId = g;
                        groupFound = true;
                        groups.get(g).incZonesCount();
                        break;
                    }
                }
                if (!groupFound)
                    addGroup(null, centerColor,Color.BLACK, (short) zones.size(), (short) 1, true);

                for (int id : ids) {
                    pixelsInfo[id] = new Pixel();
                    pixelsInfo[id].setColor(centerColor);
                    pixelsInfo[id].setGroup(groupId);
                    // zones.size() before the add at the end of this block is exactly the new
                    // zone's index.
                    pixelsInfo[id].setZone((short) zones.size());
                    zoned[id] = true;
                }
                zones.add(new ColorZone(maxX, maxY, (byte) maxR));

            }
        }

        // Keeps the creation order so pixel group indices can be remapped after sorting. For
        // example, if creation order [A, B] sorts to [B, A], pixels holding group 0 are rewritten
        // to 1.
        ArrayList<ColorGroup> built = new ArrayList<>(groups);
        Collections.sort(groups, new Comparator<ColorGroup>() {
            @Override
            public int compare(ColorGroup lhs, ColorGroup rhs) {
                // The comparator orders groups by their int color value. Only pixel records are
                // remapped; zones keep their ids.
                return lhs.getColor() - rhs.getColor();
            }
        });
        for (Pixel pixel : pixelsInfo)
            if (pixel != null)
                pixel.setGroup((short) groups.indexOf(built.get(pixel.getGroup())));
    }

    //МЕТОДЫ ПРИМЕНЕНИЯ ЭФФЕКТОВ
    //применение звезд
    public void setStars(ArrayList<Bitmap> starsBtm) {
        // The bitmaps are copied into a new list, and any existing stars are dropped.
        this.starsBtm = new ArrayList<>();
        this.starsBtm.addAll(starsBtm);
        stars = new ArrayList<>();
    }

    //устанавливаем масштабирование после инициализации рисунка
    public void setScaleCoef(Point scales) {
        // For example, a picture 800 pixels wide shown 1600 pixels wide gives 2.0.
        scaleCoef = (float) scales.x / width;
    }

    //добавление номерочков
    public void addNumbers(Context context, RelativeLayout field, boolean isDebug) {
        // Labels are created group by group, each over its zone id range. The label shows the
        // group index plus one.
        for (short g = 0; g < groups.size(); g++) {
            ColorGroup group = groups.get(g);

            for (int z = group.getFirstZoneId(); z < group.getFirstZoneId() + group.getZonesCount(); z++) {
                ColorZone zone = zones.get(z);

                // Text scales with the zone's inscribed radius and is capped at scaleCoef, so
                // large zones never get numbers bigger than full scale.
                float textScale = zone.getCenterWeight() * 1.7f * scaleCoef / NumberView.WIDTH;
                addNumber(context, field, g, (short) z, zone.getCenterX(), zone.getCenterY(), textScale > scaleCoef ? scaleCoef : textScale, isDebug);
            }
        }
    }

    private void addNumber(Context context, RelativeLayout field, short g, short z, short centerX, short centerY, float textSize, boolean isDebug) {
        String txtVal = "";
        // Normal labels show only the group number. Debug labels add the zone number, so group
        // index 2 and zone index 11 read "3 (12)".
        if (!isDebug)
            txtVal = txtVal + (g + 1);
        else {
            //режим разработки
            txtVal = txtVal + (g + 1) + " (" + (z + 1) + ")";
        }
        NumberView numberView = new NumberView(context, textSize, txtVal, centerX, centerY);
        numberViews.add(numberView);

        // Zones already colored get a disabled label, so a rebuilt view matches progress.
        if (!zones.get(z).isColored())
            numberView.enable();
        else
            numberView.disable();

        if (isNumbersDraw)
            field.addView(numberView);
    }

    //расставляем номерочки в нужных местах
    public void updateNumbers(float width, float height, PointF offset, float scale) {
        for (NumberView num : numberViews) {
            // Each label's starting scale is multiplied by the current zoom, so every label zooms
            // together.
            float currScale = num.getStartScale() * scale;
            num.setScaleY(currScale);
            num.setScaleX(currScale);

            // With the defaults 0.3 and scaleCoef 2, numbers are hidden below a scale of 0.6.
            if (currScale < MIN_TXT_SCALE* scaleCoef) {
                num.hide();
                continue;
            } else if (isNumbersDraw)
                num.show();

            // width and height here are the displayed picture size, while this.width and
            // this.height are bitmap pixels. For example, coord x 400 in an 800-pixel bitmap shown
            // 1600 wide at offset 10 lands at 810, minus half the label width to centre it.
            Point numCoord = num.getCoord();

            num.setX(offset.x + (float) numCoord.x / this.width * width - num.getWidth() / 2);
            num.setY(offset.y + (float) numCoord.y / this.height * height - num.getHeight() / 2);
        }
    }

    //заливка группы выбранным цветом
    public void colorSet(int color) {
        // The matching group is highlighted, and any other highlighted group is cleared back to
        // colorEmpty. Calling twice with the same color toggles: the second call finds the group
        // already highlighted, takes the else branch and un-highlights it.
        currColor = color;

        for (ColorGroup gr : groups) {
            if (gr.getColor() == color && !gr.isHighlight()) {
                gr.setHighlight(true);
                if (isHighlight)
                    highlightGroup((short) groups.indexOf(gr));
            } else
            if (gr.isHighlight()) {
                gr.setHighlight(false);
                fillGroupWithColor((short) groups.indexOf(gr), colorEmpty);
            }
        }

        updateBitmap();
    }

    //сброс выбора цвета
    public void colorDrop() {
        // hideHighlight already refreshes the bitmap, so only the color is reset here.
        hideHighlight();
        currColor = 0;
    }

    //заливка зон с включенными флагами заливки
    public void fillColoredZones() {
        ArrayList<Integer> glitterPix = new ArrayList<>();

        // Zone flags are reloaded only when the zone id changes between scanned pixels. This is
        // cheap because neighbouring pixels usually share a zone.
        short currZone = -1;
        boolean setColor = false;
        boolean setGlitter = false;
        boolean isBigZone = false;

        for (int i = 0; i < pixelsCount; i++) {
            if (pixelsInfo[i] == null)
                continue;

            if (currZone != pixelsInfo[i].getZone()) {
                currZone = pixelsInfo[i].getZone();
                ColorZone zone = zones.get(currZone);
                setColor = zone.isNeedToColor();
                setGlitter = zone.isGlitter();
                // Only zones whose centre weight exceeds 20 can receive stars.
                isBigZone = zone.getCenterWeight() > 20;
            }

            if (setColor) {
                if (pixelsInfo[i].isPureColor()) {
                    mainPixels[i] = pixelsInfo[i].getColor();
                } else {
                    byte colorBright = pixelsInfo[i].getBright();

                    float[] hsvCol = ColoringLib.RGBToHSV(pixelsInfo[i].getColor());

                    int brightShift = colorBright - 100;

                    hsvCol[2] = (float) (hsvCol[2] + brightShift * 0.01);

                    mainPixels[i] = Color.HSVToColor(hsvCol);
                }

                // nextInt(100) >= 60 selects about 40% of pure-color pixels to sparkle by lowering
                // saturation and raising value by a random 0 to 0.99. A star candidate also needs
                // 99 from the first draw and 996 to 999 from the second, about 4 pixels in 100000.
                if(useGlitter) {
                    if (setGlitter && pixelsInfo[i].isPureColor()) {
                        int checkCanGlit = random.nextInt(100);
                        if (checkCanGlit >= 60) {
                            if (isBigZone && checkCanGlit > 98 && random.nextInt(1000) > 995)
                                glitterPix.add(i);
                            float[] hsvColor = ColoringLib.RGBToHSV(mainPixels[i]);
                            float rand = 0.01f * random.nextInt(100);
                            hsvColor[1] -= rand;
                            hsvColor[2] += rand;
                            mainPixels[i] = Color.HSVToColor(hsvColor);
                        }
                    }
                }
            }
        }

        // Runs after painting, so the colored flags describe what is now in mainPixels.
        for (ColorZone cz : zones) {
            if (cz.isNeedToColor()) {
                cz.setColored(true);
            }
        }

        //СОЗДАЕМ РАНДОМНЫЕ БЛЕСТКИ
        for (int pix : glitterPix) {
            int x = pix % width;
            int y = pix / width;

            // Star size is 35 to 99, and the image id is 0 to 4.
            int size = 35 + random.nextInt(65);

            int currId = random.nextInt(5);

            boolean tooClose = false;

            for (GlitterStar star : stars) {
                // A new star is dropped if it would overlap an existing one. For example, sizes 50
                // and 40 need centres at least 90 pixels apart.
                if (ColoringLib.getDist(x, y, star.getX(), star.getY()) < star.getSize() + size) {
                    tooClose = true;
                    break;
                }
            }

            if (tooClose)
                continue;

            stars.add(new GlitterStar(currId, size, x, y));
        }

        updateBitmap();
    }

    //попытка закрасить зоню, учитывая текущее выбранное цветовое активное поле
    public short tryFillZone(short x, short y, short radius) {
        //если никакое поле не выделено для закраски - то ничего не делаем
        if (!checkHighlighting())
            return -1;
        // Candidate zones come sorted by how many pixels of the touch circle they cover. The first
        // uncolored one whose group is highlighted gets filled, and the method returns that
        // group's index, or -1 if none qualifies.
        ArrayList<Point> zonesInCircle = findIdsInRadiusWithSort(x, y, radius);

        for (Point zoneIdAndCount : zonesInCircle) {
            short zid = (short) zoneIdAndCount.x;
            if (zones.get(zid).isColored())
                continue;

            int pos = zones.get(zid).getCenterY() * width + zones.get(zid).getCenterX();
            // The group is read from the pixel at the zone centre, so that pixel must belong to
            // the zone and have a record.
            short gid = pixelsInfo[pos].getGroup();

            if (groups.get(gid).isHighlight()) {
                fillZone(zid, zones.get(zid).getCenterWeight(), zones.get(zid).isGlitter());
                zones.get(zid).setColored(true);
                // Labels are looked up by zone id.
                numberViews.get(zid).disable();
                updateBitmap();
                return gid;
            }
        }
        return -1;
    }

    //попытка залить любую из зон в радиусе
    public short tryFillAnyZone(short x, short y, short radius) {
        // Same search as tryFillZone but without the highlight requirement. It fills the uncolored
        // zone covering the most pixels of the circle, whatever color is selected.
        ArrayList<Point> zonesInCircle = findIdsInRadiusWithSort(x, y, radius);

        for (Point zoneIdAndCount : zonesInCircle) {
            short zid = (short) zoneIdAndCount.x;
            if (zones.get(zid).isColored())
                continue;

            int pos = zones.get(zid).getCenterY() * width + zones.get(zid).getCenterX();
            short gid = pixelsInfo[pos].getGroup();

            fillZone(zid, zones.get(zid).getCenterWeight(), zones.get(zid).isGlitter());
            zones.get(zid).setColored(true);
            numberViews.get(zid).disable();
            updateBitmap();

            return gid;

        }
        return -1;
    }

    //сбрасываем бомбу и, если удается сбить хотя бы одно поле - пробуем залить всю раскраску
    public ArrayList<Short> tryDropBomb(short x, short y, short radius) {
        // Every uncolored zone touched by the circle is marked for coloring, its label is
        // disabled, and its group is recorded once. fillColoredZones then paints them all. The
        // returned list is empty when nothing was hit.
        ArrayList<Point> zonesInCircle = findIdsInRadius(x, y, radius);

        ArrayList<Short> droppedGroups = new ArrayList<>();

        boolean cannonShoted = false;
        for (Point zoneIdAndCount : zonesInCircle) {
            short zid = (short) zoneIdAndCount.x;
            if (!zones.get(zid).isColored()) {
                zones.get(zid).setNeedToColor();
                numberViews.get(zid).disable();

                short groupsSize = (short) groups.size();
                for (short g = 0; g < groupsSize; g++) {
                    short firstZoneId = groups.get(g).getFirstZoneId();
                    short zonesCount = groups.get(g).getZonesCount();
                    // Membership is tested by id range. For example, a group with first id 10 and
                    // count 4 owns zones 10 to 13.
                    if (zid >= firstZoneId && zid < firstZoneId + zonesCount && !droppedGroups.contains(g))
                        droppedGroups.add(g);
                }

                cannonShoted = true;
            }
        }

        if (cannonShoted) {
            fillColoredZones();
            updateBitmap();
        }

        return droppedGroups;
    }

    //заливка первой активной группы, найденной в радиусе
    public short tryUseWand(short x, short y, short radius) {
        // Zones are tried in order of pixels covered, and the first whose group is still active
        // has its whole group filled. Colored zones are not skipped because activity is tracked
        // per group.
        ArrayList<Point> zonesInCircle = findIdsInRadiusWithSort(x, y, radius);

        for (Point zoneIdAndCount : zonesInCircle) {
            short zid = (short) zoneIdAndCount.x;
            int pos = zones.get(zid).getCenterY() * width + zones.get(zid).getCenterX();
            short gid = pixelsInfo[pos].getGroup();

            if (!groups.get(gid).isActive())
                continue;

            fillGroup(gid);
            return gid;
        }
        return -1;
    }

    public void fillGroup(short groupId) {
        // Deactivates the group first, then marks its uncolored zones. lastZone is exclusive, and
        // fillColoredZones paints them, marks them colored and refreshes the bitmap.
        ColorGroup group = groups.get(groupId);
        group.setActive(false);
        group.setHighlight(false);

        short firstZone = group.getFirstZoneId();
        short lastZone = (short) (firstZone + group.getZonesCount());

        for (int i = firstZone; i < lastZone; i++) {
            if (zones.get(i).isColored())
                continue;

            zones.get(i).setNeedToColor();
            numberViews.get(i).disable();
        }
        fillColoredZones();
    }

    //закрасить зону, найти и расположить блестки в нужных местах
    private void fillZone(short zoneId, short centerWeight, boolean isGlitter) {
        // centerWeight is the zone's centre weight. Only zones over 20 can get stars.
        boolean isBigZone = isGlitter && centerWeight > 20;

        // Scans the whole picture and paints only pixels of zoneId, with the same shading and
        // sparkle rules as fillColoredZones. The caller refreshes the bitmap.
        ArrayList<Integer> glitterPix = new ArrayList<>();

        for (int i = 0; i < pixelsCount; i++) {
            if (pixelsInfo[i] == null)
                continue;
            if (pixelsInfo[i].getZone() != zoneId)
                continue;
            if (pixelsInfo[i].isPureColor()) {
                mainPixels[i] = pixelsInfo[i].getColor();
            } else {
                byte colorBright = pixelsInfo[i].getBright();

                float[] hsvCol = ColoringLib.RGBToHSV(pixelsInfo[i].getColor());

                int brightShift = colorBright - 100;

                hsvCol[2] = (float) (hsvCol[2] + brightShift * 0.01);

                mainPixels[i] = Color.HSVToColor(hsvCol);
            }

            if(useGlitter) {
                if (isGlitter && pixelsInfo[i].isPureColor()) {
                    int checkCanGlit = random.nextInt(100);
                    if (checkCanGlit >= 60) {
                        if (isBigZone && checkCanGlit > 98 && random.nextInt(1000) > 995)
                            glitterPix.add(i);
                        float[] hsvColor = ColoringLib.RGBToHSV(mainPixels[i]);
                        float rand = 0.01f * random.nextInt(100);
                        hsvColor[1] -= rand;
                        hsvColor[2] += rand;
                        mainPixels[i] = Color.HSVToColor(hsvColor);
                    }
                }
            }
        }

        //СОЗДАЕМ РАНДОМНЫЕ БЛЕСТКИ
        for (int pix : glitterPix) {
            // Star candidates are placed with the same size range and overlap test as in
            // fillColoredZones, and are added to the shared stars list.
            int x = pix % width;
            int y = pix / width;

            int size = 35 + random.nextInt(65);

            int currId = random.nextInt(5);

            boolean tooClose = false;

            for (GlitterStar star : stars) {
                if (ColoringLib.getDist(x, y, star.getX(), star.getY()) < star.getSize() + size) {
                    tooClose = true;
                    break;
                }
            }

            if (tooClose)
                continue;

            stars.add(new GlitterStar(currId, size, x, y));
        }
    }

    //ЦВЕТОВАЯ ИНДИКАЦИЯ
    //подсветка подсвеченной группы. Если закрашенные зоны, не находим их
    private void highlightGroup(short groupId) {
        // lastZone remembers the last colored zone seen, so its following pixels are skipped
        // without another zone lookup. Only uncolored zones of the group get stripes.
        short lastZone = -1;
        for (int i = 0; i < pixelsCount; i++) {
            if (pixelsInfo[i] == null)
                continue;
            if (pixelsInfo[i].getGroup() != groupId)
                continue;
            if (pixelsInfo[i].getZone() == lastZone)
                continue;

            if(zones.get(pixelsInfo[i].getZone()).isColored()) {
                lastZone = pixelsInfo[i].getZone();
                continue;
            }

            int highlightCol;

            // Slanted stripes 8 pixels wide from (x + y / 2) / 8. For example, x 3, y 0 gives 0,
            // an even band, so the bright color. x 10, y 4 gives 1, an odd band, so the normal
            // color.
            if ((i % width + i / width / 2) / 8 % 2 == 0) {
                highlightCol = colorHighlightBright;
            } else {
                highlightCol = colorHighlight;
            }

            if (pixelsInfo[i].isPureColor()) {
                mainPixels[i] = highlightCol;
            } else {
                byte colorBright = pixelsInfo[i].getBright();

                // The highlight is shaded by the pixel's stored brightness, so outlines and
                // shading stay visible through the stripes.
                float[] hsvCol = ColoringLib.RGBToHSV(highlightCol);

                int brightShift = colorBright - 100;

                hsvCol[2] = (float) (hsvCol[2] + brightShift * 0.01);

                mainPixels[i] = Color.HSVToColor(hsvCol);
            }
        }
    }

    //заполняем группу цветом. Если закрашенные зоны, не закрашиваем
    private void fillGroupWithColor(short groupId, int color) {
        // Same skipping as highlightGroup, so zones already colored keep their fill. It is used
        // with colorEmpty to erase a highlight.
        short lastZone = -1;
        for (int i = 0; i < pixelsCount; i++) {
            if (pixelsInfo[i] == null)
                continue;
            if (pixelsInfo[i].getGroup() != groupId)
                continue;
            if (pixelsInfo[i].getZone() == lastZone)
                continue;

            if(zones.get(pixelsInfo[i].getZone()).isColored()) {
                lastZone = pixelsInfo[i].getZone();
                continue;
            }

            if (pixelsInfo[i].isPureColor()) {
                mainPixels[i] = color;
            } else {
                byte colorBright = pixelsInfo[i].getBright();

                float[] hsvCol = ColoringLib.RGBToHSV(color);

                int brightShift = colorBright - 100;

                hsvCol[2] = (float) (hsvCol[2] + brightShift * 0.01);

                mainPixels[i] = Color.HSVToColor(hsvCol);
            }
        }
    }

    //сброс всех цветов группы
    public void resetZones() {
        // Reactivates every group and clears highlights, paints the pixels of every colored zone
        // back to shaded white, clears the colored flags, removes stars and re-enables labels when
        // numbers are drawn. The bitmap is not refreshed here.
        for (ColorGroup cg : groups) {
            cg.setActive(true);
            cg.setHighlight(false);
        }

        for (int i = 0; i < pixelsCount; i++) {
            if (pixelsInfo[i] == null)
                continue;
            if (zones.get(pixelsInfo[i].getZone()).isColored()) {
                if (pixelsInfo[i].isPureColor()) {
                    mainPixels[i] = Color.WHITE;
                } else {
                    float[] hsvCol = ColoringLib.RGBToHSV(Color.WHITE);
                    int brightShift = pixelsInfo[i].getBright() - 100;

                    hsvCol[2] = (float) (hsvCol[2] + brightShift * 0.01);

                    mainPixels[i] = Color.HSVToColor(hsvCol);
                }
            }
        }

        for (int i = 0; i < zones.size(); i++) {
            ColorZone zone = zones.get(i);
            if (zone.isColored()) {
                zone.setColored(false);
            }
        }

        if (stars != null) {
            stars.clear();
        }

        for (NumberView num : numberViews) {
            if (!num.isActive() && isNumbersDraw)
                num.enable();
        }
    }

    //ПОИСК ПОДСКАЗКИ
    public Point getHintPoint() {
        // Returns the centre of the first uncolored zone of the first highlighted group, or (-1,
        // -1) when nothing is highlighted or the group is finished.
        for (ColorGroup gr : groups) {
            if (gr.isHighlight()) {
                short start = gr.getFirstZoneId();
                short end = (short) (gr.getFirstZoneId() + gr.getZonesCount());
                for (int i = start; i < end; i++) {
                    if(!zones.get(i).isColored()){
                        return new Point(zones.get(i).getCenterX(),zones.get(i).getCenterY());
                    }
                }
            }
        }
        return new Point(-1,-1);
    }

    //ЭЛЕМЕНТЫ УПРАВЛЕНИЯ
    //проверка, выделено ли какое-нибудь поле для поиска
    public boolean checkHighlighting() {
        for (ColorGroup gr : groups) {
            if (gr.isHighlight())
                return true;
        }
        return false;
    }

    //убираем все выделения
    public void hideHighlight() {
        // Each highlighted group is repainted with colorEmpty over its uncolored zones before the
        // single bitmap refresh.
        for (ColorGroup gr : groups) {
            if (!gr.isHighlight())
                continue;
            gr.setHighlight(false);
            fillGroupWithColor((short) groups.indexOf(gr), colorEmpty);
        }
        updateBitmap();
    }

    //ПРОВЕРКА ЗАВЕРШЕННОСТИ ИГРЫ
    //проверка, закрашены ли все группы
    public boolean checkColorsEnd() {
        // Also true when there are no groups.
        for (ColorGroup gr : groups) {
            if (gr.isActive())
                return false;
        }
        return true;
    }

    //проверка, можем ли мы выбрать цвет
    public boolean checkColor(int color) {
        // Returns false as soon as an active group of this color still has an uncolored zone.
        // Fully colored groups are deactivated as a side effect. A color with no group returns
        // true.
        for (ColorGroup gr : groups) {
            if (gr.getColor() != color)
                continue;
            if (!gr.isActive())
                return true;

            int zonesCount = gr.getZonesCount();
            int firstZoneId = gr.getFirstZoneId();

            for (short i = (short) firstZoneId; i < firstZoneId + zonesCount; i++) {
                if (!zones.get(i).isColored())
                    return false;
            }
            gr.setActive(false);
        }
        return true;
    }

    //проверка, закрашена ли группа полностью
    public boolean checkGroup(short groupId) {
        // Out-of-range ids return false. An active group whose zones are all colored is
        // deactivated here and reported as complete.
        if (groupId < 0 || groupId >= groups.size())
            return false;

        ColorGroup group = groups.get(groupId);

        if (!group.isActive())
            return true;

        int zonesCount = group.getZonesCount();
        int firstZoneId = group.getFirstZoneId();

        for (short i = (short) firstZoneId; i < firstZoneId + zonesCount; i++) {
            if (!zones.get(i).isColored())
                return false;
        }
        group.setActive(false);
        return true;
    }

    /**
     * Out-of-range ids give 0 instead of throwing.
     */
    public int getColoredZonesCountOfGroup(short groupId){
        if (groupId < 0 || groupId >= groups.size())
            return 0;

        return groups.get(groupId).getColoredZonesCount();
    }

    //АЛГОРИТМЫ ПОИСКА
    //поиск всех пикселей внутри площади
    private ArrayList<Integer> floodSearch(int[] pix, short startX, short startY, int colorEmpty, short btmWidth, short btmHeight) {
        // Scanline fill over 4-connected neighbours. From each seed it walks left to the start of
        // its run, then right until a border or an already visited pixel, queueing one seed per
        // run in the rows above and below. It returns pixel indices in visit order.
        boolean[] checked = new boolean[pix.length];

        ArrayList<Integer> ids = new ArrayList<>();

        Point startPoint = new Point(startX, startY);

        LinkedList<Point> que = new LinkedList<>();

        boolean spanUp = false;
        boolean spanDown = false;

        while (startPoint != null) {
            short currX = (short) startPoint.x;
            short currY = (short) startPoint.y;

            // The left walk stops only at a border or the left edge, not at visited pixels.
            while ((currX > 0)
                    && (pix[currX - 1 + currY * btmWidth] != colorEmpty)) {
                currX--;
            }

            spanUp = spanDown = false;

            while (currX < btmWidth) {

                int pos = currX + currY * btmWidth;

                // A seed on a border, or a run already visited, adds nothing. This is why a queued
                // point reached twice yields no duplicates.
                if (pix[pos] == colorEmpty || checked[pos])
                    break;

                ids.add(pos);
                checked[pos] = true;

                //проверка на вверх
                int up = (currY - 1) * btmWidth + currX;
                int down = (currY + 1) * btmWidth + currX;

                // Only the first pixel of each run in the neighbouring row is queued. The flag
                // resets when that row hits a border, so a pattern filled, filled, border, filled
                // above queues two seeds.
                if (!spanUp && currY > 0 && pix[up] != colorEmpty && !checked[up]) {
                    que.add(new Point(currX, currY - 1));
                    spanUp = true;
                } else if (spanUp && currY > 0 && pix[up] == colorEmpty) {
                    spanUp = false;
                }

                if (!spanDown && currY < btmHeight - 1 && pix[down] != colorEmpty && !checked[down]) {
                    que.add(new Point(currX, currY + 1));
                    spanDown = true;
                } else if (spanDown && currY < btmHeight - 1 && pix[down] == colorEmpty) {
                    spanDown = false;
                }

                currX++;
            }
            // poll returns null on an empty queue, which ends the outer loop.
            startPoint = que.poll();
        }

        return ids;
    }

    //поиск всех id номеров зон + количество пикселей, закрашенных этой зоной
    private ArrayList<Point> findIdsInRadius(short startX, short startY, short radius) {
        // Scans the square around the point, keeps pixels within the Euclidean radius, and counts
        // them per zone as Point(zoneId, count) in first-seen order. For example, radius 10 checks
        // at most 441 pixels.
        ArrayList<Point> zonesAround = new ArrayList<>();

        for (int x = startX - radius; x <= startX + radius; x++) {
            nextY:
            for (int y = startY - radius; y <= startY + radius; y++) {
                if (x < 0 || x > width-1 || y < 0 || y > height-1)
                    continue;

                double dist = Math.sqrt((x - startX) * (x - startX) + (y - startY) * (y - startY));
                if (dist > radius)
                    continue;
                int pixId = width * y + x;

                if (pixelsInfo[pixId] == null)
                    continue;

                //находим ID зоны
                short nowZone = pixelsInfo[pixId].getZone();

                //считаем, сколько раз мы коснулись одной зоны
                for (Point zoneHits : zonesAround) {
                    if ((short) zoneHits.x == nowZone) {
                        zoneHits.y++;
                        // After bumping an existing count, control jumps to the next y so the zone
                        // is not added again.
                        continue nextY;
                    }
                }

                //зона новая, поэтому добавляем ее в список
                zonesAround.add(new Point(nowZone, 1));
            }
        }
        return zonesAround;
    }

    //поиск всех id номеров зон + количество пикселей, закрашенных этой зоной (по убыванию)
    private ArrayList<Point> findIdsInRadiusWithSort(short startX, short startY, short radius) {
        // Bubble sort into descending count order. For example, counts [3, 7, 5] become [7, 3, 5],
        // then [7, 5, 3] in the first pass, and a second pass with no swaps ends the loop.
        ArrayList<Point> zonesAround = findIdsInRadius(startX, startY, radius);

        //сортируем зоны в порядке количества задетых зон
        boolean sortedFlag = true;
        while (sortedFlag) {
            sortedFlag = false;
            for (short i = 0; i < zonesAround.size() - 1; i++) {
                Point leftObj = zonesAround.get(i);
                Point rightObj = zonesAround.get(i + 1);
                if (leftObj.y < rightObj.y) {
                    // Removing at i and inserting at i + 1 swaps the neighbours.
                    zonesAround.remove(i);
                    zonesAround.add(i + 1, leftObj);
                    sortedFlag = true;
                }
            }
        }

        return zonesAround;
    }

    //ИЗМЕНЕНИЕ ИЗОБРАЖЕНИЯ
    //обновление битмапы, на которой происходит изменение текстуры
    public void updateBitmap() {
        if(mainBitmap !=null && !mainBitmap.isRecycled()) {
            // Copies the whole buffer first. Stars are drawn only onto the bitmap, not into
            // mainPixels, so every refresh redraws them over clean pixels.
            mainBitmap.setPixels(mainPixels, 0, width, 0, 0, width, height);

            if (stars != null && !mainBitmap.isRecycled()) {
                Canvas canvas = new Canvas(mainBitmap);
                for (GlitterStar star : stars) {
                    Bitmap img = starsBtm.get(star.getId());
                    if (img != null) {
                        Bitmap btm = ColoringLib.scaleDownBtm(img, star.getSize(), true);
                        // Each star image is scaled to the star's size and centred on its stored
                        // position.
                        canvas.drawBitmap(btm, star.getX() - btm.getWidth() / 2, star.getY() - btm.getHeight() / 2, null);
                    }
                }
            }
        }
    }

    //освобождение памяти
    public void recycleBitmap(){
        // After this, updateBitmap does nothing because of its isRecycled check.
        if(mainBitmap !=null&&!mainBitmap.isRecycled())
            mainBitmap.recycle();
    }

    public void setUseGlitter(boolean useGlitter) {
        // Affects only fills made after the call. Existing sparkle and stars stay until repainted
        // or reset.
        this.useGlitter = useGlitter;
    }
}
