/*
 * Collects a turtle's trail segments and paints them. When fill is on, it first fills each path,
 * then draws every line over the fills.
 */
package sfc.turtle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A turtle's trail. The event thread may paint it while the turtle adds lines, so both lock it.
 */
public class LineList {
    private List<Line> lines = new ArrayList<Line>();
    private boolean fill = false;

    public synchronized void add(Line l) {lines.add(l);}

    public void setFill(boolean f) {fill = f;}
    public boolean getFill()       {return fill;}

    public synchronized void paint(Graphics2D g) {
        // Fills go first so the lines stay visible on top of them.
        if (fill) this.fillPaths(g);
        for (Line l : lines) l.draw(g);
    }

    /**
     * Each path runs from a line that begins one up to the next such line, and is closed and
     * filled in its own colour.
     */
    private void fillPaths(Graphics2D g) {
        Path2D path  = null;
        Color  color = null;
        // Lines A(begin), B, C, D(begin), E make two paths, A–C and D–E. The first line must begin
        // a path, or path is still null at lineTo.
        for (Line l : lines) {
            if (l.pathbegin) {
                fillPath(g,path,color);
                path  = new Path2D.Double();
                path.moveTo(l.from.getX(),l.from.getY());
                color = l.color;
            }
            path.lineTo(l.to.getX(),l.to.getY());
        }
        // Closes and fills the last open path, which no later begin line has flushed. With no
        // lines, path is null and nothing is filled.
        fillPath(g,path,color);
    }

    private static void fillPath(Graphics2D g, Path2D path, Color color) {
        if (path == null) return;
        path.closePath();
        g.setColor(color);
        g.fill(path);
    }
}
