/*
 * Measures how much of a saved picture is colored by reading an XML progress file from app-private
 * storage. checkProgress zeroes both counters, parses the file with XMLMonk and tallies the zones.
 * The getters hold meaningful values only after a call that returned true.
 */
package com.landelin.cartoon.coloring.util;

import android.content.Context;

import com.landelin.cartoon.coloring.coloringlib.utils.XMLMonk;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ProgressCheckerXML {
    private int zonesCount;
    private int coloredZones;
    private Context context;

    public ProgressCheckerXML(Context context){
        this.context = context;
    }

    public boolean checkProgress(String fileDataName){
        FileInputStream data = null;
        zonesCount = 0;
        coloredZones = 0;
        XMLMonk monk = new XMLMonk();
        try {
            data = context.openFileInput(fileDataName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        // A missing file returns false, with both counts left at zero.
        if(data == null){return false;}
        ArrayList<XMLMonk.ItemNode> nodes = monk.readXml(data);
        readNode(nodes);
        return true;
    }

    /**
     * Only top-level color_group nodes are read, and each of their children counts as one zone. A
     * zone is colored when it has a colored attribute that parses as true, ignoring case. Example:
     * a group of three zones with one marked colored="true" gives 3 and 1.
     */
    private void readNode(ArrayList<XMLMonk.ItemNode> nodes){
        for(XMLMonk.ItemNode item : nodes){
            if(item.getName().equals("color_group")){
                ArrayList<XMLMonk.ItemNode> zones = item.getChilds();
                for(XMLMonk.ItemNode zone : zones){
                    zonesCount++;
                    for(XMLMonk.ItemNodeAtribute atribute : zone.getAttrs()){
                        if(atribute.getName().equals("colored")
                                && Boolean.parseBoolean(atribute.getValue())){
                            coloredZones++;
                        }
                    }
                }
            }
        }
    }

    public int getZonesCount() {
        return zonesCount;
    }

    public int getColoredZones() {
        return coloredZones;
    }
}
