/*
 * Parses zone XML into a tree of ItemNode objects, each holding its tag name, its attributes in
 * document order and its child elements, and writes such a tree back out. readXml tracks the open
 * elements on a stack and hangs each new element under the innermost one; it hands back the root's
 * children and drops the root's own name and attributes. writeXML wraps the nodes in a fresh root
 * and writes each one depth-first through writeNode.
 */
package com.landelin.cartoon.coloring.coloringlib.utils;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads and writes the zone XML: one root element whose child elements, with their attributes and
 * children, are the nodes. Text content is not kept.
 */
public class XMLMonk {

    private static final String DEFAULT_ROOT = "zones";

    /**
     * Returns the elements directly under the root, or null when the parser reports an error.
     * The stream is closed either way.
     */
    public ArrayList<ItemNode> readXml(InputStream in) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take it from the XML declaration or its default.
            parser.setInput(in, null);
            // Stack of open elements, innermost last; its size is the current depth.
            ArrayList<ItemNode> path = new ArrayList<>();
            ItemNode root = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    ItemNode node = new ItemNode(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        node.addAttr(new ItemNodeAtribute(parser.getAttributeName(i), parser.getAttributeValue(i)));
                    }
                    if (path.isEmpty()) {
                        root = node;
                    } else {
                        path.get(path.size() - 1).addChild(node);
                    }
                    path.add(node);
                } else if (event == XmlPullParser.END_TAG) {
                    path.remove(path.size() - 1);
                }
                // Text, comment and other events fall through both branches, which is why text is
                // lost.
                event = parser.next();
            }
            // For <zones><zone id="1"><p/></zone></zones> the result is one zone node with
            // attribute id=1 and one child p; <zones/> gives an empty list.
            return root == null ? new ArrayList<ItemNode>() : root.getChilds();
        } catch (Exception e) {
            e.printStackTrace();
            // Null, unlike an empty list, means the read failed.
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Writes the nodes under one root element (rootName, or "zones" when null) into the app-private
     * file fileName, replacing it.
     */
    public void writeXML(Context context, String fileName, String rootName, ArrayList<ItemNode> nodes) {
        String root = rootName == null ? DEFAULT_ROOT : rootName;
        // MODE_PRIVATE replaces any existing file; on an IOException the error is only printed and
        // the file may hold part of the document.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, root);
            for (ItemNode node : nodes) {
                writeNode(serializer, node);
            }
            serializer.endTag(null, root);
            serializer.endDocument();
            serializer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attributes must follow startTag before any child is started, because the serializer rejects
     * attributes after nested content.
     */
    private void writeNode(XmlSerializer serializer, ItemNode node) throws IOException {
        serializer.startTag(null, node.getName());
        for (ItemNodeAtribute attr : node.getAttrs()) {
            serializer.attribute(null, attr.getName(), attr.getValue());
        }
        for (ItemNode child : node.getChilds()) {
            writeNode(serializer, child);
        }
        serializer.endTag(null, node.getName());
    }

    public static class ItemNode {
        private String name;
        private ArrayList<ItemNodeAtribute> attrs = new ArrayList<>();
        private ArrayList<ItemNode> childs = new ArrayList<>();

        public ItemNode(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Both getters hand out the node's own lists, so changes a caller makes change the tree.
         */
        public ArrayList<ItemNodeAtribute> getAttrs() {
            return this.attrs;
        }

        public ArrayList<ItemNode> getChilds() {
            return this.childs;
        }

        public void addAttr(ItemNodeAtribute attr) {
            this.attrs.add(attr);
        }

        public void addChild(ItemNode child) {
            this.childs.add(child);
        }
    }

    public static class ItemNodeAtribute {
        private String name;
        private String value;

        public ItemNodeAtribute(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }
    }
}
