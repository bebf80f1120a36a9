/*
 * Exercises Turtle through a real TurtleFrame. Positions, headings, sizes and intersections are
 * read back directly, while trails, fills and figures are checked by reading screen pixels, so
 * these tests need a display. Every test starts from the same static Turtle settings set in setUp.
 */
package sfc.turtle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TurtleTest {
    static class Box extends ShapeTurtle {
        Box(TurtleFrame f) {super(f);}
        protected void initializeShape() {
            this.setOriginalShape(new Rectangle2D.Double(0,0,10,20));
        }
    }

    static class Plain extends Turtle {
        Plain(TurtleFrame f) {super(f);}
    }

    private TurtleFrame frame;
    private double cx, cy;

    @Before
    public void setUp() {
        // A negative speed moves without pausing, as positiveSpeedPausesAndNegativeDoesNot shows,
        // which keeps the other tests fast.
        Turtle.setSpeed(-5);
        Turtle.setCenterOriented(true);
        Turtle.setShowTurtleAtCreation(true);
        // Restarts the creation colours so the first turtle in each test is green and the second
        // is red.
        Turtle.resetColorOrderAtCreation();
        frame = new TurtleFrame("Turtle test");
        // The centre on which centre-oriented turtles start, in frame coordinates.
        cx = frame.getWidth()/2.0;
        cy = frame.getHeight()/2.0;
    }

    @After
    public void hideFrame() {
        frame.setVisible(false);
    }

    /**
     * Waits for pending events, repaints the frame synchronously and flushes drawing, then reads
     * the screen pixel at a frame-relative point. Robot cannot be created on a headless system.
     */
    private Color pixel(double x, double y) throws Exception {
        Robot robot = new Robot();
        robot.waitForIdle();
        frame.update();
        Toolkit.getDefaultToolkit().sync();
        Point p = frame.getLocationOnScreen();
        return robot.getPixelColor(p.x + (int) x, p.y + (int) y);
    }

    @Test
    public void newTurtlesStandAtTheCentreInTheNextColour() {
        Turtle first = new Turtle(frame);
        Turtle second = new Turtle(frame);
        assertEquals(cx, first.getX(), 0.0);
        assertEquals(cy, first.getY(), 0.0);
        assertEquals(Color.green, first.getTurtleColor());
        assertEquals(Color.red, second.getTurtleColor());
        assertEquals(Arrays.asList(first, second), frame.getAllInstances());

        // These settings are static and stay changed for later turtles until the next setUp resets
        // them.
        Turtle.setCenterOriented(false);
        Turtle.setShowTurtleAtCreation(false);
        Turtle third = new Turtle(frame);
        assertEquals(100, third.getX(), 0.0);
        assertFalse(third.isTurtleVisible());
    }

    @Test
    public void movesLeaveTheirTrailInThePenColourAndWidth() throws Exception {
        Turtle t = new Turtle(frame);
        t.setPenColor(Color.blue);
        t.setPenWidth(3);
        t.forward(50);
        assertEquals(cy - 50, t.getY(), 1e-9);
        t.penup();
        t.moveTo(cx + 100, cy);
        assertEquals(cx + 100, t.getX(), 1e-9);
        assertEquals(Color.blue, pixel(cx, cy - 5));
        // (cx+50, cy−25) lies on the straight line from (cx, cy−50) to (cx+100, cy), so white
        // there shows the pen-up move drew nothing.
        assertEquals(Color.white, pixel(cx + 50, cy - 25));
    }

    @Test
    public void headingZeroIsUpAndDirectionIsAddedToMoves() {
        Turtle t = new Turtle(frame);
        t.rotate(90);
        t.forward(50);
        assertEquals(cx + 50, t.getX(), 1e-9);
        assertEquals(cy, t.getY(), 1e-9);
        t.setDirection(90);
        t.forward(20);
        assertEquals(cy + 20, t.getY(), 1e-9);
        // The angle was 90, so this gives −370, which is reported as −10; setDirection left the
        // angle itself at 90.
        t.rotate(-460);
        assertEquals(-10, t.getAngle(), 1e-9);
    }

    @Test
    public void resizingChangesTheRotatedBounds() {
        Turtle t = new Turtle(frame);
        t.resize(40, 60);
        assertEquals(40, t.getRotatedWidth(), 1e-6);
        assertEquals(60, t.getRotatedHeight(), 1e-6);
        t.rotate(90);
        assertEquals(60, t.getRotatedWidth(), 1e-6);
        t.resetScale(2);
        Rectangle2D original = t.getLooks().getOriginalBounds();
        // At a quarter turn, the rotated height is the scaled original width.
        assertEquals(2 * original.getWidth(), t.getRotatedHeight(), 1e-6);
        assertEquals(2, t.getScale().getX(), 1e-9);
    }

    @Test
    public void hidingTheFigureKeepsTheTrailAndHidingTheTurtleDropsBoth() throws Exception {
        Turtle t = new Turtle(frame);
        t.forward(50);
        // cx+5 is inside the figure at the end of the trail but off the trail line, so it sees the
        // figure's colour alone.
        assertEquals(Color.green, pixel(cx + 5, cy - 50));
        t.hideTurtle();
        assertEquals(Color.white, pixel(cx + 5, cy - 50));
        assertEquals(Color.black, pixel(cx, cy - 5));
        t.hide();
        assertEquals(Color.white, pixel(cx, cy - 5));
        t.show();
        assertEquals(Color.green, pixel(cx + 5, cy - 50));
    }

    @Test
    public void placedFiguresMeetAndPointsFallInTheBox() {
        Turtle a = new Turtle(frame);
        Turtle b = new Turtle(frame);
        assertTrue(a.intersects(b));
        assertTrue(a.contains(cx + 5, cy));
        b.penup();
        // The pen is up, so moving b leaves no trail.
        b.right(100);
        assertFalse(a.intersects(b));
        assertFalse(a.contains(cx + 100, cy));
        b.left(100);
        // A hidden turtle does not intersect, even at the same place.
        b.hide();
        assertFalse(a.intersects(b));
    }

    @Test
    public void turnsPivotAboutTheBalancePoint() {
        Turtle t = new Turtle(frame);
        t.setBalance(0, 0);
        t.rotate(180);
        // Asserts where the corner of the rotated bounds lands after a half turn about balance (0,
        // 0): one width left of and one height above the centre.
        assertEquals(cx - t.getWidth(), t.getRotatedX(), 1e-6);
        assertEquals(cy - t.getHeight(), t.getRotatedY(), 1e-6);
    }

    @Test
    public void positiveSpeedPausesAndNegativeDoesNot() {
        Turtle t = new Turtle(frame);
        Turtle.setSpeed(5);
        long start = System.nanoTime();
        t.forward(200);
        long paused = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // getSpeed still reports 5 afterwards, so the sign is not part of what it reports.
        Turtle.setSpeed(-5);
        start = System.nanoTime();
        t.back(200);
        long quick = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        assertEquals(5, Turtle.getSpeed());
        // The paused walk of 200 at speed 5 must take at least 700 ms, and the unpaused walk back
        // must take under half that.
        assertTrue(paused >= 700);
        assertTrue(quick < paused / 2);
    }

    @Test
    public void looksDressTheTurtle() {
        Turtle t = new Turtle(frame);
        ShapeTurtle own = t.getLooks();
        Box box = new Box(frame);
        // A ShapeTurtle is its own looks.
        assertSame(box, box.getLooks());
        box.resetScale();
        // resetScale without a factor returns to the outline's own size, which is 20 high for Box.
        assertEquals(20, box.getRotatedHeight(), 1e-6);
        t.setLooks(box);
        assertSame(box, t.getLooks());
        t.resetLooks();
        assertSame(own, t.getLooks());
        // A Turtle that is not a ShapeTurtle starts with no looks; the update checks that a frame
        // holding one still paints.
        assertNull(new Plain(frame).getLooks());
        frame.update();
    }

    @Test
    public void aDeadTurtleLeavesItsFrame() throws Exception {
        Turtle t = new Turtle(frame);
        t.die();
        assertFalse(frame.getAllInstances().contains(t));
        assertEquals(Color.white, pixel(cx, cy));
    }

    @Test
    public void fillColoursEachPathAndPendownStartsANewOne() throws Exception {
        Turtle t = new Turtle(frame);
        t.setPenColor(Color.red);
        t.setFillLocus(true);
        for (int square = 0; square < 2; square++) {
            for (int side = 0; side < 4; side++) {
                t.forward(40);
                t.rotate(90);
            }
            t.penup();
            // Each square spans 40 pixels from its start, and the jump of 100 starts the next
            // square at cx+100. Their middles are therefore cx+20 and cx+120, and cx+70 lies
            // between them.
            t.right(100);
            // pendown starts a new path, so the two squares fill separately and the gap between
            // them stays white.
            t.pendown();
        }
        t.hideTurtle();
        assertEquals(Color.red, pixel(cx + 20, cy - 20));
        assertEquals(Color.red, pixel(cx + 120, cy - 20));
        assertEquals(Color.white, pixel(cx + 70, cy - 20));
        t.setFillLocus(false);
        // Turning fill off repaints the interior white while the outline stays.
        assertEquals(Color.white, pixel(cx + 20, cy - 20));
    }

    @Test
    public void initializeClearsTheTrail() throws Exception {
        Turtle t = new Turtle(frame);
        t.forward(50);
        t.initialize();
        assertEquals(Color.white, pixel(cx, cy - 30));
    }

    @Test
    public void sizeNeverFallsToZero() {
        Turtle t = new Turtle(frame);
        t.small(1000);
        // Shrinking far below the size floors the width at 0.1 and keeps the rotated bounds
        // positive.
        assertEquals(0.1, t.getWidth(), 0.0);
        assertTrue(t.getRotatedWidth() > 0);
    }

    /**
     * Entry point for the child process of closingTheWindowEndsTheProgram: it opens a frame and
     * sends the frame a closing event.
     */
    public static void main(String[] args) {
        TurtleFrame f = new TurtleFrame();
        f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs main in a separate JVM with this classpath, so its ending cannot end the test run.
        // The test expects it to exit with status 0 within 20 s.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), TurtleTest.class.getName())
                .inheritIO().start();
        assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
    }
}
