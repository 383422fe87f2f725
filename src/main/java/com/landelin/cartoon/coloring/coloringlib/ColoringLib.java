/*
 * Loads a coloring picture in the background and builds a Coloring model from it, then turns taps
 * on the TouchView into fills. The inputs are the line art, a colored reference, an optional
 * texture and the zone XML. InitGameAsync runs initColoring off the UI thread; its onPostExecute
 * reports group counts to the ColoringListener and calls startColoring, which wires up the
 * palette, the number labels and the view callbacks. A tap flows through initColoringViewListener,
 * then getPointByRelativeXY, then clickIn, which picks color-by-number, bomb or wand filling from
 * currColorMode. Most picture changes are shown as a cross-fade from a copy taken before the
 * change. Subclasses supply getColoringListener and may override the colors, zoom, radii and
 * timeout getters; buildXMLNodes writes zones back in the same attribute form that initColoring
 * reads.
 */
package com.landelin.cartoon.coloring.coloringlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.landelin.cartoon.coloring.coloringlib.consume.ConsumeType;
import com.landelin.cartoon.coloring.coloringlib.model.ColorGroup;
import com.landelin.cartoon.coloring.coloringlib.model.ColorZone;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.coloringlib.observers.ColoringListener;
import com.landelin.cartoon.coloring.coloringlib.observers.LoadingPictureObserver;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.ColorButtonModel;
import com.landelin.cartoon.coloring.coloringlib.ui.palette.SelectionPalette;
import com.landelin.cartoon.coloring.coloringlib.utils.DefaultBitmapDecoder;
import com.landelin.cartoon.coloring.coloringlib.utils.XMLMonk;
import com.landelin.cartoon.coloring.util.ClickCounterManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ColoringLib extends AppCompatActivity {

    /**
     * The star loop runs s from 0 through STARS_COUNT inclusive, so with 5 it decodes six
     * drawables, star_0 to star_5, and adds six to the progress count.
     */
    private static final byte STARS_COUNT = 5;//количество загружаемых звезд (оригинал + STARS_COUNT)

    /**
     * Values stored in currColorMode; 0 means no mode is active, which is also the state after a
     * bomb or wand hit or after a consumable is deselected.
     */
    private static final byte COLOR_MODE_CBN = 1;
    private static final byte COLOR_MODE_BOMB = 2;
    private static final byte COLOR_MODE_WAND = 3;

    /**
     * Base address put in front of "pics/", "pics_col/" and the zone XML name for online models;
     * it is static, so every instance shares it.
     */
    public static String api;

    protected ImageModel imageModel;

    protected Coloring coloring;
    protected SelectionPalette palette;
    protected TouchView coloringView;

    /**
     * Starts at 0, so clickIn does nothing until a color button or a consumable selects a mode.
     */
    private byte currColorMode = 0;
    /**
     * When true, a picture with no readable zone XML still loads, with zones built from the
     * colored reference; the flag is also passed to addNumbers.
     */
    protected boolean buildingMode = false;


    /**
     * The folder and the file name are joined as they are, so the path needs its trailing slash,
     * for example "pic_b/" + name.
     */
    public Bitmap loadBtmFromAssets(String path, String name) {
        return DefaultBitmapDecoder.loadBitmapImageFromAsset(this, path + name);
    }

    public Bitmap loadBtmFromOnline(String path, String name){
        return DefaultBitmapDecoder.loadBitmapImageOnline(this, path + name);
    }

    /**
     * A gesture counts as a tap only if UP comes less than 200 ms after DOWN and the horizontal
     * travel is under 100 px; vertical travel is not checked. For example, DOWN at x=300 and UP at
     * x=360 after 150 ms is a tap, while a longer pan or pinch is ignored here.
     */
    public void initColoringViewListener() {
        coloringView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start x and time are kept in fields so that the matching UP event
                        // can compare against them.
                        lastX = event.getX();
                        lastTime = event.getEventTime();
                        break;
                    case MotionEvent.ACTION_UP: {
                        float difX = Math.abs(lastX - event.getX());

                        if (event.getEventTime() - lastTime < 200) {
                            if (difX < 100) {
                                float x_pix = event.getX();
                                float y_pix = event.getY();
                                Point pnt = getPointByRelativeXY(x_pix, y_pix, coloringView.getPos(), coloringView.getImageWidth(), coloringView.getImageHeight());

                                // The snapshot must be taken before clickIn runs; it becomes the
                                // first layer of the cross-fade to the updated bitmap.
                                Bitmap old = coloring.getBitmap().copy(Bitmap.Config.RGB_565, true);

                                clickIn((short) pnt.x, (short) pnt.y, x_pix, y_pix);

                                updateImage(old, coloring.getBitmap(), getFadeDuration());
                            }
                        }
                        break;
                    }
                }
                // Returning true marks every event as handled, so the view's own onTouchEvent is
                // not called through this listener.
                return true;
            }
        });
    }

    /**
     * Must run on the UI thread after initColoring has built coloring; it does nothing while
     * coloring is null. The view's parent is cast to RelativeLayout for the number labels, and pan
     * or zoom changes call updColoringView so the labels follow the picture.
     */
    public void startColoring() {
        if (this.coloring != null) {
            this.palette.initPalette(this.coloring, coloringView.getContext());

            this.coloring.addNumbers(coloringView.getContext(), (RelativeLayout) coloringView.getParent(), this.buildingMode);

            this.coloringView.start();
            this.coloringView.setMainListener(new TouchView.TouchViewListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    onMainPictureTouch(event);
                }

                @Override
                public void onZoom() {
                    onMainPictureZoom();
                }

                @Override
                public void onChange() {
                    updColoringView();
                }
            });

            // The bitmap is shown without a fade, and the labels are placed for the current zoom
            // before the listener hears that coloring has started.
            updateImage();
            updColoringView();
            getColoringListener().onColoringStart();
        }
    }

    /**
     * Empty hook for subclasses; TouchView calls it through the main listener set in
     * startColoring.
     */
    public void onMainPictureTouch(MotionEvent event){

    }

    /**
     * Empty hook for subclasses, called when TouchView reports a zoom.
     */
    public void onMainPictureZoom(){

    }


    /**
     * Only read by setScaleCoef near the end of initColoring; nothing in this class assigns it.
     */
    protected Point displaySize;
    public long lastTime;
    public float lastX;
    /**
     * Set true only at the very end of initColoring, after fillColoredZones; onPostExecute uses it
     * to decide whether to start coloring.
     */
    public boolean loadComplete = false;
    /**
     * Set to 5 + node count + pixel count only when XML nodes were read; otherwise it keeps its
     * previous value.
     */
    public int maxLoadingProgress = 0;

    public boolean isLoadComplete() {
        return loadComplete;
    }
    /**
     * Reset to false at the start of each load and set true only when the local PNGs could not be
     * loaded and the model was switched to online, so a caller can run the task again.
     */
    public boolean tryLoadFromOnline = false;//флаг, показывающий что переключили локальный xml на онлайн в связи с ошибкой
    public boolean isTryLoadFromOnline(){
        return tryLoadFromOnline;
    }

    /**
     * Holds the context through a WeakReference. doInBackground does all of the loading, while the
     * progress and result callbacks run on the UI thread as AsyncTask defines.
     */
    public class InitGameAsync extends AsyncTask<Void, Integer, Void> {
        private WeakReference<Context> mContext;
        private LoadingPictureObserver loadingPictureObserver;

        public InitGameAsync(Context context, LoadingPictureObserver _loadingPictureObserver) {
            mContext = new WeakReference<>(context);
            loadingPictureObserver = _loadingPictureObserver;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The observer is optional; when it is null, progress is not reported anywhere.
            if (loadingPictureObserver != null) loadingPictureObserver.onProgressUpdate(values);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            initColoring();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // The counts and the main color are reported before startColoring. The observer is
            // told the outcome whether or not loading succeeded.
            if (isLoadComplete()) {
                getColoringListener().getCountOfZoneGroups(coloring.getGroupsSize());
                getColoringListener().getCountOfColoredZoneGroups(coloring.getColoredGroupsCount());
                getColoringListener().getMainColorOfPicture(coloring.getMainPictureColor());
                startColoring();

            }
            if (loadingPictureObserver != null) {
                loadingPictureObserver.startGameFromAsync(isLoadComplete());
            }
        }

        /**
         * Finds the zone XML first. Offline, it tries a file in app storage named xmlOfflinePrefix
         * + zone name, and falls back to the "zones/" asset. Online, it tries "online_" + zone
         * name, and falls back to a download. It then parses the nodes, builds the Coloring, adds
         * groups and zones, builds zones from the colored reference, and adds the texture and
         * stars before the final fill.
         */
        private void initColoring() {
            tryLoadFromOnline = false;

            InputStream zones = null;
            ArrayList<XMLMonk.ItemNode> nodes = null;
            XMLMonk monk = new XMLMonk();
            if(!isCancelled()) {

                // A missing model reports failure and leaves loadComplete false, so onPostExecute
                // skips startColoring.
                if (imageModel == null){
                    getColoringListener().onColoringLoadFailed("ImageModel not found");
                }else{

                    Bitmap orig;
                    Bitmap colored;
                    Bitmap texture = null;

                    if (!imageModel.isOnline()) {
                        orig = loadBtmFromAssets("pic_b/", imageModel.getPicName());
                        colored = loadBtmFromAssets("pic_col/", imageModel.getPic_colName());
                        // Only offline pictures load a texture; online loads leave it null, so
                        // addTexture is skipped.
                        texture = loadBtmFromAssets("pic_texture/", imageModel.getPic_textureName());

                        try {
                            zones = mContext.get().openFileInput(xmlOfflinePrefix + imageModel.getZoneName());
                        } catch (FileNotFoundException fe) {
                            try {
                                zones = mContext.get().getAssets().open("zones/" + imageModel.getZoneName());

                                // This runs only when the asset fallback opened without an
                                // IOException.
                                getColoringListener().onColoringFirstStart();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        orig = loadBtmFromOnline(api + "pics/", imageModel.getPicName());
                        colored = loadBtmFromOnline(api + "pics_col/", imageModel.getPic_colName());

                        try {
                            zones = mContext.get().openFileInput("online_" + imageModel.getZoneName());
                        } catch (FileNotFoundException fe) {
                            zones = DefaultBitmapDecoder.loadXmlFromOnline(api, imageModel.getZoneName(), getXmlLoadingTimeOut());
                            getColoringListener().onColoringFirstStart();
                        }
                    }


                    // If neither source gave a stream, nodes stays null, and the buildingMode
                    // check below decides what happens.
                    if (zones != null) {
                        nodes = monk.readXml(zones);
                    }

                    // If either base bitmap is missing, failure is reported and an offline model
                    // is flipped to online with tryLoadFromOnline set; loadComplete stays false,
                    // so nothing starts.
                    if (orig == null || colored == null) {
                        getColoringListener().onColoringLoadFailed("PNG origins not found");
                        if(!imageModel.isOnline()){
                            imageModel.setOnline(true);
                            tryLoadFromOnline = true;
                        }
                    }else {
                        // The chained setters take their values from the overridable getters
                        // below, so subclasses change the look without touching the load.
                        coloring = new Coloring(orig)
                                .setColorEmpty(getEmptyColor())
                                .setColorHighlight(getHighlightColor())
                                .setColorHighlightBright(getHighlightBrightColor())
                                .setHighlight(isHighlight())
                                .setNumberDraw(isNumberDraw());

                        if (coloringView != null) {
                            coloringView.setMaxZoom(getMaxZoom());
                        }

                        initColoringViewListener();

                        // Without nodes, a normal load reports failure and stops. Building mode
                        // instead derives zones from the colored reference and goes on with no
                        // groups.
                        if (nodes == null) {
                            if (!buildingMode) {
                                getColoringListener().onColoringLoadFailed("Readed nodes is empty");
                                return;
                            } else {
                                coloring.buildColorZones(colored);
                            }
                        } else {
                            // For example, 40 nodes and a 1,000,000-pixel picture give 1,000,045.
                            maxLoadingProgress = 5 + nodes.size() + coloring.getPixelsCount();
                        }
                        if (loadingPictureObserver != null) {
                            loadingPictureObserver.setMaxProgress(maxLoadingProgress);
                        }

                        int progress = 0;
                        boolean glitters = false;
                        if (nodes != null) {
                            for (XMLMonk.ItemNode node : nodes) {

                                // Cancellation is checked once per top-level node, so a cancelled
                                // task stops between groups.
                                if (isCancelled()) {
                                    return;
                                }

                                progress++;
                                publishProgress(progress);

                                if (node != null) {

                                    // Only color_group nodes create groups; other node names still
                                    // add one to the progress.
                                    if (node.getName().equals("color_group")) {

                                        // Zones are appended in order, so the current zone count
                                        // is the index the group's first zone will get;
                                        // buildXMLNodes relies on each group's zones being
                                        // contiguous from that index.
                                        short startZone = (short) coloring.getZones().size();
                                        // Defaults used when a group has no color or txt_color
                                        // attribute.
                                        int color = Color.WHITE;
                                        int txtColor = Color.BLACK;
                                        for (XMLMonk.ItemNodeAtribute a : node.getAttrs()) {
                                            if (a.getName().equals("color")) {
                                                // Color.parseColor throws IllegalArgumentException
                                                // on an unknown string, and nothing here catches it.
                                                color = Color.parseColor(a.getValue());
                                            }
                                            if (a.getName().equals("txt_color")) {
                                                txtColor = Color.parseColor(a.getValue());
                                            }
                                        }

                                        ArrayList<ColorZone> cZones = new ArrayList<>();
                                        short zones_num = 0;
                                        short zones_colored = 0;
                                        for (XMLMonk.ItemNode child : node.getChilds()) {
                                            short cX = 0;
                                            short cY = 0;
                                            byte weight = 0;
                                            boolean isColored = false;
                                            boolean glitter = false;

                                            for (XMLMonk.ItemNodeAtribute a : child.getAttrs()) {
                                                if (a.getName().equals("centerX")) {
                                                    // Short.parseShort throws NumberFormatException for
                                                    // text that is not a short, and it is not caught in
                                                    // this method.
                                                    cX = Short.parseShort(a.getValue());
                                                }
                                                if (a.getName().equals("centerY")) {
                                                    cY = Short.parseShort(a.getValue());
                                                }
                                                if (a.getName().equals("centerMass")) {
                                                    int parsedWeight = Integer.parseInt(a.getValue());
                                                    // The value is clamped so it fits a byte; for
                                                    // example, 300 becomes 127 and 90 stays 90.
                                                    if (parsedWeight > 127) {
                                                        parsedWeight = 127;

                                                    }
                                                    weight = (byte) parsedWeight;
                                                }
                                                if (a.getName().equals("colored")) {
                                                    isColored = Boolean.parseBoolean(a.getValue());
                                                }
                                                // Any glitter attribute, even "false", sets
                                                // glitters, and that triggers star loading later.
                                                if (a.getName().equals("glitter")) {
                                                    glitter = Boolean.parseBoolean(a.getValue());
                                                    glitters = true;
                                                }
                                            }

                                            coloring.addColorZone(cX, cY, weight, isColored, glitter);
                                            // addColorZone appends, so the last element is the
                                            // zone just added.
                                            cZones.add(coloring.getZones().get(coloring.getZones().size() - 1));
                                            zones_num++;
                                            if (isColored) {
                                                zones_colored++;
                                            }
                                        }

                                        // The last argument is true when at least one zone is
                                        // still uncolored; for example, 4 zones with all 4 colored
                                        // gives false.
                                        coloring.addGroup(cZones, color, txtColor, startZone, zones_num, zones_colored != zones_num);

                                        ColorButtonModel button = new ColorButtonModel();
                                        button.setColor(color);
                                        button.setTxtColor(txtColor);
                                        button.setEnabled(!coloring.checkColor(color));

                                    }
                                }
                            }
                        }
                        // Runs after every zone from the XML has been registered, so the colored
                        // reference is matched against the full zone list.
                        coloring.buildColorZones(colored);
                        if (texture != null) {
                            coloring.addTexture(texture);
                        }

                        // Stars are decoded only when some zone had a glitter attribute;
                        // cancellation is checked once more before that work.
                        if (glitters) {
                            if (isCancelled()) {
                                return;
                            }

                            ArrayList<Bitmap> stars = new ArrayList<>();
                            Bitmap star;
                            for (int s = 0; s <= STARS_COUNT; s++) {
                                progress++;
                                publishProgress(progress);
                                // Each star is looked up by resource name in the app's drawables,
                                // from "star_0" upward.
                                star = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("star_" + s, "drawable", getPackageName()));
                                stars.add(star);
                            }
                            coloring.setStars(stars);
                        }

                        // The final steps run only if the bitmap exists and is not recycled: scale
                        // from displaySize, the glitter flag, painting the colored zones, and then
                        // marking the load complete.
                        if (coloring.getBitmap() != null) {
                            if (!coloring.getBitmap().isRecycled()) {
                                coloring.setScaleCoef(displaySize);
                                coloring.setUseGlitter(isLoadWithGlitter());
                                coloring.fillColoredZones();
                                loadComplete = true;
                            }
                        }

                    }
                }
                }
        }
    }



    public boolean isLoadWithGlitter() {
        return true;
    }

    /**
     * This value is passed as the timeout to loadXmlFromOnline when no cached online XML exists.
     */
    public int getXmlLoadingTimeOut(){
        return XML_LOAD_TIMEOUT;
    }

    public boolean isNumberDraw() {
        return true;
    }

    public boolean isHighlight() {
        return true;
    }

    /**
     * The color passed to setColorEmpty; subclasses may override it along with the two highlight
     * colors.
     */
    public int getEmptyColor() {
        return Color.parseColor("#ffffff");
    }

    public int getHighlightColor() {
        return Color.parseColor("#BFCBD8");
    }

    public int getHighlightBrightColor() {
        return Color.parseColor("#D8DDE6");
    }

    public abstract ColoringListener getColoringListener();


    /**
     * Both sides of the saved thumbnail are divided by this ratio.
     */
    private static final float MINI_RESIZE_RATIO  = 2f;//величина обрезки мини изображения
    /**
     * The folder for thumbnails. saveMiniBitmap switches it to "online_bitmaps" for online models,
     * and that change stays for later saves.
     */
    private String directoryName = "bitmaps";
    private static final float MAX_ZOOM = 25f;
    private static final int FADE_DURATION = 150;


    /**
     * This is in screen pixels; clickIn divides it by the current zoom to get a bitmap radius, so
     * at zoom 4 it becomes (short) 7.0 = 7. BOMB_RADIUS is used as it stands, without the zoom
     * division.
     */
    private static final int CLICK_RADIUS = 28;
    private static final int BOMB_RADIUS = 100;
    private static final int XML_LOAD_TIMEOUT = 3000;

    public float getMiniResizeRatio(){
        return MINI_RESIZE_RATIO;

    }

    public float getMaxZoom(){
        return MAX_ZOOM;
    }

    public int getClickRadius(){
        return CLICK_RADIUS;
    }
    public int getBombRadius(){
        return BOMB_RADIUS;
    }
    public int getFadeDuration(){
        return FADE_DURATION;
    }



    /**
     * Restarts gesture tracking and, only when zoomed in, zooms back to the minimum around the
     * view's center.
     */
    public void onZoomButtonClick() {
        TouchView.requestGestureRestart();
        if (this.coloringView != null) {
            if (this.coloringView.getCurrentZoom() != this.coloringView.getMinZoom()) {
                this.coloringView.zoomTo(this.coloringView.getMinZoom(), this.coloringView.getWidth() / 2, this.coloringView.getHeight() / 2);
            }
        }
    }

    /**
     * Enters color-by-number mode, which returns early if it is already active, applies the color,
     * and fades from the snapshot. Every press is also counted by ClickCounterManager.
     */
    public void onColorButtonClick(int color) {
        switchColorModeOn(COLOR_MODE_CBN);
        Bitmap old = coloring.getBitmap().copy(Bitmap.Config.RGB_565, true);
        coloring.colorSet(color);

        updateImage(old, coloring.getBitmap(), getFadeDuration());

        ClickCounterManager.getInstance().incrementClickCount(this);

    }

    /**
     * Sends each consumable type to its handler; any other enum value is ignored.
     */
    public void onConsumeClick(ConsumeType type, boolean selected, int count) {
        switch (type) {
            case HINT:
                onHintButtonClick(selected, count);
                break;
            case BOMB:
                onBombBtnClick(selected, count);
                break;
            case MAGIC_WAND:
                onWandBtnClick(selected, count);
                break;
        }
    }

    /**
     * Both branches zoom to the maximum at the hint point, which needs a non-negative x; the
     * selected case also needs count > 0, and the unselected case ignores count.
     */
    private void onHintButtonClick(boolean selected, int count) {
        Point dest= coloring.getHintPoint();
        if (!selected) {
            if(dest.x >= 0) {
                coloringView.zoomTo(coloringView.getMaxZoom(), dest.x, dest.y);
            }
        } else {
            if (count > 0) {
               if(dest.x >= 0) {
                   coloringView.zoomTo(coloringView.getMaxZoom(), dest.x, dest.y);
               }
            }
        }
    }

    /**
     * When the bomb is not selected, bomb mode is turned on. When it is selected and count > 0, a
     * second press toggles it off by setting mode 0 directly, which skips the cleanup in
     * switchColorModeOn. A selected bomb with count 0 does nothing.
     */
    private void onBombBtnClick(boolean selected, int count) {
        if (!selected) {
            switchColorModeOn(COLOR_MODE_BOMB);
            getColoringListener().setSelectedState(ConsumeType.BOMB, true);
        } else {
            if (count > 0) {
                if (currColorMode == COLOR_MODE_BOMB) {
                    currColorMode = 0;
                    getColoringListener().setSelectedState(ConsumeType.BOMB, false);
                } else {
                    switchColorModeOn(COLOR_MODE_BOMB);
                    getColoringListener().setSelectedState(ConsumeType.BOMB, true);
                }
            }
        }
    }

    /**
     * Same toggle rules as the bomb handler, applied to the magic wand.
     */
    private void onWandBtnClick(boolean selected, int count) {
        if (!selected) {
            switchColorModeOn(COLOR_MODE_WAND);
            getColoringListener().setSelectedState(ConsumeType.MAGIC_WAND, true);
        } else {
            if (count > 0) {
                if (currColorMode == COLOR_MODE_WAND) {
                    currColorMode = 0;
                    getColoringListener().setSelectedState(ConsumeType.MAGIC_WAND, false);
                } else {
                    switchColorModeOn(COLOR_MODE_WAND);
                    getColoringListener().setSelectedState(ConsumeType.MAGIC_WAND, true);
                }
            }
        }
    }

    /**
     * Cleans up the mode being left and then stores the new one. Leaving color-by-number removes
     * the color highlight with a fade and clears the palette button; leaving bomb or wand clears
     * the consumable selection. Passing 0 only does the cleanup.
     */
    private void switchColorModeOn(byte color_mode) {
        if (currColorMode == color_mode) {
            return;
        }

        switch (currColorMode) {
            case COLOR_MODE_CBN: {
                Bitmap old = coloring.getBitmap().copy(Bitmap.Config.RGB_565, true);
                coloring.colorDrop();
                palette.dropCurrButton();
                updateImage(old, coloring.getBitmap(), getFadeDuration());

                getColoringListener().setSelectedState(ConsumeType.BOMB, false);
                getColoringListener().setSelectedState(ConsumeType.MAGIC_WAND, false);
            }
            break;
            case COLOR_MODE_BOMB: {
                getColoringListener().setSelectedState(ConsumeType.BOMB, false);
                getColoringListener().setSelectedState(ConsumeType.MAGIC_WAND, false);
            }
            break;
            case COLOR_MODE_WAND: {
                getColoringListener().setSelectedState(ConsumeType.MAGIC_WAND, false);
            }
            break;
        }
        currColorMode = color_mode;

    }


    /**
     * Moves the number labels to the current pan and zoom; the zoom button is shown only when
     * zoomed past the minimum.
     */
    public void updColoringView() {
        if (this.coloringView != null) {
            float w = this.coloringView.getImageWidth();
            float h = this.coloringView.getImageHeight();
            PointF pos = this.coloringView.getPos();
            float zoom = this.coloringView.getCurrentZoom();
            if (this.coloring != null) {
                this.coloring.updateNumbers(w, h, pos, zoom);
            }
            getColoringListener().buttonZoomVisibility(zoom > this.coloringView.getMinZoom());


        }
    }




    /**
     * x and y are bitmap pixels used for filling; real_x and real_y are screen coordinates passed
     * on to hitPoint effects. Nothing happens without both coloring and palette.
     */
    public void clickIn(final short x, final short y, final float real_x, final float real_y) {
        if (coloring != null && palette != null) {
            PointF pnt = new PointF(real_x, real_y);
            if (currColorMode == COLOR_MODE_CBN) {
                // A negative groupId means the tap filled nothing; the radius shrinks as the zoom
                // grows so that a fixed finger size covers fewer bitmap pixels.
                final short groupId = coloring.tryFillZone(x, y, (short) (getClickRadius() / coloringView.getCurrentZoom()));
                if (groupId >= 0) {
                    getColoringListener().onZoneColored(ConsumeType.HINT);
                } else {
                    getColoringListener().errorZoneColored(ConsumeType.HINT);
                }
                boolean tryColorEnd = coloring.checkGroup(groupId);
                // When the group is finished, its palette button is disabled, and the listener
                // hears either that all colors are done or that one color is.
                if (tryColorEnd) {
                    palette.disableCurrentButton();
                    if (coloring.checkColorsEnd()) {
                        getColoringListener().onAllColorsDisabled();
                    } else {
                        getColoringListener().onOneColorDisabled();
                    }
                    getColoringListener().getCountOfColoredZoneGroups(coloring.getColoredGroupsCount());
                } else {
                    if (groupId >= 0) {
                        // When the group is not finished, the palette shows how many of its zones
                        // are now colored.
                        palette.setCurrentProgressValue(groupId, coloring.getColoredZonesCountOfGroup(groupId));
                    }

                }
            } else if (currColorMode == COLOR_MODE_BOMB) {
                // Returns every group the bomb touched; an empty list counts as a miss and keeps
                // bomb mode on.
                ArrayList<Short> affectedGroups = coloring.tryDropBomb(x, y, (short) getBombRadius());

                if (affectedGroups.size() > 0) {
                    getColoringListener().onZoneColored(ConsumeType.BOMB);
                    getColoringListener().hitPoint(ConsumeType.BOMB, pnt, false);
                    // Switching to mode 0 from bomb mode clears the bomb selection, so each bomb
                    // is spent by one hit.
                    switchColorModeOn((byte) 0);

                    for (short groupId : affectedGroups) {
                        palette.setCurrentProgressValue(groupId, coloring.getColoredZonesCountOfGroup(groupId));
                        boolean tryColorEnd = coloring.checkGroup(groupId);
                        if (tryColorEnd) {
                            palette.disableButton(groupId);
                            getColoringListener().getCountOfColoredZoneGroups(coloring.getColoredGroupsCount());

                        }
                    }
                    // One of these two callbacks fires after every successful bomb, whether or not
                    // a group was finished.
                    if (coloring.checkColorsEnd()) {
                        getColoringListener().onAllColorsDisabled();
                    } else {
                        getColoringListener().onOneColorDisabled();
                    }
                } else {
                    getColoringListener().hitPoint(ConsumeType.BOMB, pnt, true);
                }
            } else if (currColorMode == COLOR_MODE_WAND) {
                // A non-negative result is a group the wand colored; its button is disabled
                // directly, without checkGroup.
                short groupId = coloring.tryUseWand(x, y, (short) (getClickRadius() / coloringView.getCurrentZoom()));
                if (groupId < 0) {
                    getColoringListener().hitPoint(ConsumeType.MAGIC_WAND, pnt, true);
                } else {
                    getColoringListener().onZoneColored(ConsumeType.MAGIC_WAND);
                    getColoringListener().hitPoint(ConsumeType.MAGIC_WAND, pnt, false);
                    switchColorModeOn((byte) 0);
                    palette.disableButton(groupId);
                    if (coloring.checkColorsEnd()) {
                        getColoringListener().onAllColorsDisabled();
                    } else {
                        getColoringListener().onOneColorDisabled();
                    }
                    getColoringListener().getCountOfColoredZoneGroups(coloring.getColoredGroupsCount());

                }
            }

        }


    }


    /**
     * Clears the highlight and all zones and resets the palette, then fades to the redrawn bitmap
     * and reports the new colored-group count.
     */
    public void resetColoring() {
        if (this.coloring != null) {
            this.coloring.hideHighlight();
            this.coloring.resetZones();
            this.palette.resetPalette(this.coloring);

            Bitmap old = this.coloring.getBitmap().copy(Bitmap.Config.RGB_565, true);
            this.coloring.updateBitmap();
            updateImage(old, this.coloring.getBitmap(), getFadeDuration());
            getColoringListener().getCountOfColoredZoneGroups(coloring.getColoredGroupsCount());
        }
    }

    /**
     * Sets the bitmap without a fade; used at start and on resume.
     */
    public void updateImage() {
        if (this.coloringView != null && this.coloring != null) {
            this.coloringView.setImageBitmap(this.coloring.getBitmap());

        }
    }


    /**
     * The TransitionDrawable fades from the first layer (oldbtm) to the second (newbtm) over
     * duration milliseconds.
     */
    public void updateImage(Bitmap oldbtm, Bitmap newbtm, int duration) {
        if (this.coloringView != null && this.coloring != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{
                    new BitmapDrawable(getResources(), oldbtm),
                    new BitmapDrawable(getResources(), newbtm)

            });
            this.coloringView.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(duration);
        }
    }


    public void saveImagePNG(Bitmap btm, String path, String name) {
        new ImageSaver(this, this).
                setDirectoryName(path).
                setFileName(name).
                savePNG(btm);
    }

    public void saveImageJPG(Bitmap btmp, String path, String name) {
        new ImageSaver(this).
                setDirectoryName(path).
                setFileName(name).
                savePNG(btmp);


    }

    /**
     * The thumbnail is named by getPic_mName and is the current bitmap divided by
     * getMiniResizeRatio, so it is half size by default.
     */
    public void saveMiniBitmap() {
        String imageName = imageModel.getPic_mName();
        if (imageModel != null && imageModel.isOnline()) {
            directoryName = "online_bitmaps";
        }
        if (coloring.getBitmap() != null) {
            saveImagePNG(createResizedBtm(coloring.getBitmap(), getMiniResizeRatio()), directoryName, imageName);
        }
    }

    public void setDirectoryNameSaveMin(String directoryName) {
        this.directoryName = directoryName;
    }
    public String getDirectoryNameSaveMin(){
        return directoryName;
    }

    /**
     * Put in front of the zone file name when opening the local XML; the empty default means the
     * bare zone name is used.
     */
    public String xmlOfflinePrefix = "";
    public void setXmlOfflinePrefix(String prefix){
        xmlOfflinePrefix = prefix;
    }

    public String getXmlOfflinePrefix(){
        return  xmlOfflinePrefix;
    }


    /**
     * Does the reverse of the parse in initColoring: one color_group per group, with its palette
     * index, and one color_zone for each of getZonesCount zones from getFirstZoneId. Colors are
     * masked to 24 bits and written as "#RRGGBB", so 0xFF3366CC becomes "#3366CC". The extra id
     * attribute is not read by initColoring.
     */
    public ArrayList<XMLMonk.ItemNode> buildXMLNodes() {
        ArrayList<XMLMonk.ItemNode> nodes = new ArrayList<>();
        for (int g = 0; g < coloring.getGroups().size(); g++) {
            ColorGroup group = coloring.getGroups().get(g);
            int color = group.getColor();
            int txtColor = group.getTxtColor();
            XMLMonk.ItemNode gNode = new XMLMonk.ItemNode("color_group");
            gNode.addAttr(new XMLMonk.ItemNodeAtribute("num_in_palete", g + ""));
            gNode.addAttr(new XMLMonk.ItemNodeAtribute("color", String.format("#%06X", (0xFFFFFF & color))));
            gNode.addAttr(new XMLMonk.ItemNodeAtribute("txt_color", String.format("#%06X", (0xFFFFFF & txtColor))));
            short zoneId = group.getFirstZoneId();
            int i = 0;
            short zcount = group.getZonesCount();
            while (i < zcount) {
                ColorZone cZone = coloring.getZones().get(zoneId);
                byte weight = cZone.getCenterWeight();
                XMLMonk.ItemNode zNode = new XMLMonk.ItemNode("color_zone");

                zNode.addAttr(new XMLMonk.ItemNodeAtribute("centerX", String.valueOf(cZone.getCenterX())));
                zNode.addAttr(new XMLMonk.ItemNodeAtribute("centerY", String.valueOf(cZone.getCenterY())));
                zNode.addAttr(new XMLMonk.ItemNodeAtribute("centerMass", String.valueOf(weight)));
                zNode.addAttr(new XMLMonk.ItemNodeAtribute("colored", String.valueOf(cZone.isColored())));
                zNode.addAttr(new XMLMonk.ItemNodeAtribute("glitter", String.valueOf(cZone.isGlitter())));
                zNode.addAttr(new XMLMonk.ItemNodeAtribute("id", String.valueOf(zoneId)));
                gNode.addChild(zNode);
                i++;
                zoneId++;
            }
            nodes.add(gNode);
        }
        return nodes;
    }


    /**
     * Alpha is dropped; Color.RGBToHSV fills hue in 0..360 and saturation and value in 0..1.
     */
    public static float[] RGBToHSV(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        return hsv;
    }

    /**
     * Maps a screen point to a bitmap pixel: subtract the displayed image's top-left pos, divide
     * by the displayed size, then multiply by the bitmap size. With pos.x=100, w=800, a bitmap
     * width of 1600 and a tap at x=500, the result is 400/800*1600 = 800. Taps outside the image
     * give negative or oversized values.
     */
    public Point getPointByRelativeXY(double x, double y, PointF pos, float w, float h) {

        double left = pos.x;
        double top = pos.y;

        double rel_x = x - left;
        double rel_y = y - top;

        int real_x = (int) Math.round(coloring.getBtmWidth() * (rel_x / w));
        int real_y = (int) Math.round(coloring.getBtmHeight() * (rel_y / h));

        return new Point(real_x, real_y);
    }

    /**
     * Divides both sides by ratio; e.g. 1024x768 with ratio 2 gives 512x384, unfiltered.
     */
    public Bitmap createResizedBtm(Bitmap src, float ratio) {
        int width = Math.round(src.getWidth() / ratio);
        int height = Math.round(src.getHeight() / ratio);
        return Bitmap.createScaledBitmap(src, width, height, false);
    }


    /**
     * Fits the image inside a maxImageSize square while keeping its aspect ratio; 2000x1000 with
     * 500 gives a ratio of 0.25 and a size of 500x250. Smaller images are scaled up the same way.
     */
    public static Bitmap scaleDownBtm(Bitmap realImage, float maxImageSize,
                                      boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width,
                height, filter);
    }

    /**
     * Euclidean distance between two integer points.
     */
    public static double getDist(int x1, int y1, int x2, int y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2D) + Math.pow(y2 - y1, 2D));
    }


    /**
     * On return, a palette color still chosen in color-by-number mode is applied again if no
     * highlight is showing, and the bitmap is then redisplayed.
     */
    @Override
    public void onResume() {
        super.onResume();
        int currColor = palette.getCurrColor();
        if (currColor != 0 && currColorMode == COLOR_MODE_CBN) {

            if (!coloring.checkHighlighting()) {
                coloring.colorSet(currColor);
            }
        }
        updateImage();

    }


    /**
     * Releases the Coloring bitmap once the activity is destroyed; after this the bitmap can no
     * longer be drawn.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (coloring != null) {
            coloring.recycleBitmap();
        }
    }


}
