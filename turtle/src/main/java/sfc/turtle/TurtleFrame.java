/*
 * Displays the registered turtles. The whole window is repainted from an offscreen white image
 * each time a turtle is added or removed, or update is called. Turtles paint in registration
 * order, so later ones cover earlier ones.
 */
package sfc.turtle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cuc.util.SimpleFrame;

/**
 * The window that holds and draws the turtles. Each frame is drawn offscreen, then shown at once.
 */
public class TurtleFrame extends SimpleFrame {
    /**
     * The list is copy-on-write, so paint iterates over a snapshot while turtles register or leave
     * from other threads.
     */
    private List<Turtle> turtles = new CopyOnWriteArrayList<Turtle>();

    public TurtleFrame() {
        this("TurtleFrame");
    }

    public TurtleFrame(String title) {
        super(title);
    }

    public void registerTurtle(Turtle t) {
        turtles.add(t);
        this.update();
    }

    public void removeTurtle(Turtle t) {
        turtles.remove(t);
        this.update();
    }

    public List<Turtle> getAllInstances() {
        return turtles;
    }

    public void update() {
        Graphics g = this.getGraphics();
        // getGraphics is null while the window is not displayable, and then nothing is drawn.
        if (g == null) return;
        this.paint(g);
        g.dispose();
    }

    /**
     * SimpleFrame shows the window before the list is set, so a first paint may find none.
     */
    public void paint(Graphics g) {
        if (turtles == null) return;
        // A fresh image is made at the window's current size each time, so a resize needs no extra
        // handling.
        BufferedImage image = new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(Color.white);
        g2.fillRect(0,0,getWidth(),getHeight());
        for (Turtle t : turtles) t.paint(g2);
        g2.dispose();
        g.drawImage(image,0,0,null);
    }

    public void sleep(double seconds) {
        try {
            // Seconds are scaled to milliseconds and truncated, so 0.0015 sleeps 1 ms. An
            // interrupt ends the sleep early and is otherwise ignored.
            Thread.sleep((long)(seconds*1000));
        } catch(InterruptedException err) {}
    }

    public void windowClosing(WindowEvent we) {
        // Only disposes the window; TurtleTest expects the process to end with status 0 after
        // this.
        this.dispose();
    }
}
