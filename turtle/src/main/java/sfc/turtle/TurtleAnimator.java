/*
 * Plays back turtle changes as a series of frames by stepping its own copy of the pose between the
 * old and new values. For each step it asks the turtle's container to update, and sleeps between
 * frames when animation is on. Turtle calls the move, rotate and resize methods before committing
 * the real change, and then calls updateTurtle to resync the copy. Speed and the on/off switch are
 * static, so they are shared by every turtle.
 */
package sfc.turtle;

class TurtleAnimator {
    private static final int rotateWait = 20;
    private static final int moveWait   = 20;
    private static final int resizeWait = 20;
    private static int  rotateStep = 5; // Default is 5
    private static int  moveStep   = 5; // Default is 5
    private static int  resizeStep = 5; // Default is 5
    private static boolean waitTurtle  = true;
    
    /**
     * A positive step enables waiting and sets all three step sizes; zero or a negative step
     * disables sleeping and stores its magnitude, so -3 reads back as 3.
     */
    static boolean setSpeed(int step) {
        waitTurtle = step > 0 ;
        rotateStep = waitTurtle ? step : -step;
        moveStep   = waitTurtle ? step : -step;
        resizeStep = waitTurtle ? step : -step;
        return true;
    }

    static int getSpeed() {
        return moveStep;
    }
    
    private Turtle turtle;
    double angle  = 0;
    double x      = 100;
    double y      = 100;
    double balancex;
    double balancey;
    double width  = 100;
    double height = 100;
    double rx, ry; // rubber position
    private boolean rubber = false; // rubberband mode

    TurtleAnimator(Turtle t) {
        turtle  = t;
        balancex= x;
        balancey= y;
        this.updateTurtleStatus();
    }

    void updateTurtleStatus() {
        angle   = turtle.getAngle();
        x       = turtle.getX();
        y       = turtle.getY();
        balancex= turtle.getBalanceX();
        balancey= turtle.getBalanceY();
        width   = turtle.getWidth();
        height  = turtle.getHeight();
    }

    double getCurrentTheta() {return Math.toRadians(angle);}
    /**
     * Ratio of the animated width to the turtle's width: scale 1, width 100, animated width 200
     * gives 2.
     */
    double getCurrentScaleX() {
        return turtle.getScaleX()*width/turtle.getWidth();
    }
    double getCurrentScaleY() {
        return turtle.getScaleY()*height/turtle.getHeight();
    }
    boolean hasRubber() {return rubber;}

    /**
     * From (0,0) to (30,40), n is 50, so with step 5 frames are drawn at 5 through 45 and a final
     * one at the exact target, ten in all. While the pen is down, rubber mode keeps the start
     * point in rx and ry.
     */
    void moveTurtle(double oldx, double oldy, double newx, double newy) {
        this.updateTurtleStatus(); // Get current status
        int n=(int)Math.sqrt((oldx - newx)*(oldx - newx)+
                             (oldy - newy)*(oldy - newy));
        double theta = Math.atan2(newy - oldy,newx - oldx);
        double dx = Math.cos(theta); 
        double dy = Math.sin(theta);
        double oldBalancex = balancex;
        double oldBalancey = balancey;
        if (turtle.isPenDown()) {rx = oldx; ry = oldy; rubber = true;}
        for (int i=moveStep; i<n ;i+=moveStep) {
            x = oldx + dx * i;
            balancex = oldBalancex + dx * i;
            y = oldy + dy * i;
            balancey = oldBalancey + dy * i;
            this.drawTurtle(moveWait);
        }
        x = newx;
        y = newy;
        balancex = oldBalancex + (newx-oldx);
        balancey = oldBalancey + (newy-oldy);
        this.drawTurtle(moveWait);
        if (turtle.isPenDown()) rubber = false;
    }

    /**
     * The angle difference is truncated: from 0 to 17 with step 5 gives frames at 5, 10 and 15,
     * then 17. A difference under one degree shows only the final frame.
     */
    void rotateTurtle(double from, double to) {
        this.updateTurtleStatus();
        int n=(int)(to-from);
        if (n > 0) {
            for (int i=rotateStep ; i<n ; i+=rotateStep) {
                angle = from + i;
                this.drawTurtle(rotateWait);
            }
        } else if (n < 0) {
            for (int i=rotateStep ; i<-n ; i+=rotateStep) {
                angle = from - i;
                this.drawTurtle(rotateWait);
            }
        }
        angle = to;
        this.drawTurtle(rotateWait);
    }

    /**
     * Jumps to the new size in a single frame, without intermediate steps.
     */
    void resizeTurtle(
        double oldwidth,double oldheight,double newwidth,double newheight
    ) {
        this.updateTurtleStatus();
        width   = newwidth;
        height  = newheight;
        this.drawTurtle(resizeWait);
    }

    /**
     * The wait is in milliseconds and is converted to seconds, so 20 becomes 0.02.
     */
    private void drawTurtle(int wait) {
        TurtleFrame turtleContainer = turtle.getTurtleContainer();
        if (turtleContainer == null) return;
        turtleContainer.update();
        if (waitTurtle) turtleContainer.sleep(wait/1000.0);
    }

    void updateTurtle() {
        this.updateTurtleStatus();
        this.drawTurtle(1);
    }
}
