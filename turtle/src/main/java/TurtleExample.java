/*
 * Draws a filled square with one turtle, parks that turtle in the square's middle, then walks a
 * second turtle from below into that middle and prints whether their figures overlap.
 */
import sfc.turtle.Turtle;
import sfc.turtle.TurtleFrame;

/**
 * The first turtle draws a filled square and waits in its middle; the second turns and walks into
 * it.
 */
public class TurtleExample {
    public static void main(String[] args) {
        TurtleFrame frame = new TurtleFrame("Turtle Example");
        Turtle painter = new Turtle(frame);
        Turtle visitor = new Turtle(frame);

        // The square runs up, right, down and left from the start (x, y), so it spans x to x+100
        // and y−100 to y, and its middle is (x+50, y−50).
        double middleX = painter.getX() + 50;
        double middleY = painter.getY() - 50;
        painter.setFillLocus(true);
        for (int i = 0; i < 4; i++) {
            painter.forward(100);
            painter.rotate(90);
        }
        // The pen is lifted so the move to the middle leaves no trail across the filled square.
        painter.penup();
        painter.moveTo(middleX, middleY);

        visitor.back(100);
        visitor.moveTo(middleX, middleY);
        System.out.println("The turtles intersect: " + painter.intersects(visitor));
    }
}
