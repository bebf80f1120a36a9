/*
 * Models a drawing turtle with a position, a balance point, a size, a heading and a pen, and
 * records each pen-down move as a Line in a LineList locus. Movement methods first compute the
 * target with trigonometry, then let a TurtleAnimator draw the in-between frames, and finally
 * commit through setLocation, setSize or setAngle. Those setters mark the turtle dirty, so the
 * next paint, contains or intersects call lets reshape apply the transform to the ShapeTurtle
 * looks. Static settings shared by all turtles decide where new turtles start, whether they are
 * shown and which colour each one gets.
 */
package sfc.turtle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class Turtle {

    /**
     * Colours handed out in turn to new plain Turtle instances; colororder is the index of the
     * next one.
     */
    private static final
    Color[] colorOrders = { Color.green,Color.red,Color.blue,Color.magenta,
                            Color.cyan, Color.orange,Color.yellow,Color.pink };
    private static boolean centerOriented = true;
    private static boolean showTurtleAtCreation = true;
    private static boolean multipleColorAtCreation = true;

    private static int colororder = 0;
    
    public static boolean setSpeed(int step) {
        return TurtleAnimator.setSpeed(step);
    }

    public static int getSpeed() {
        return TurtleAnimator.getSpeed();
    }

    public static boolean isCenterOriented() {
        return centerOriented;
    }

    public static void setCenterOriented(boolean o) {
        centerOriented = o;
    }

    public static boolean isMultipleColorAtCreation() {
        return multipleColorAtCreation;
    }

    public static void setMultipleColorAtCreation(boolean m) {
        multipleColorAtCreation = m;
        if (m) resetColorOrderAtCreation();
    }

    public static void resetColorOrderAtCreation() {
        colororder = 0;
    }

    public static void setShowTurtleAtCreation(boolean s) {
        showTurtleAtCreation = s;
    }

    public static boolean isShowTurtleAtCreation() {
        return showTurtleAtCreation;
    }

    private TurtleFrame turtleContainer = null;
    private boolean penDown = true;
    private Color   penColor  = Color.black;
    private Color   turtleColor = Color.green;
    private boolean show        = true;
    private boolean turtleShow  = true;
    private Point2D location          = new Point2D.Double(100,100);
    /**
     * Balance starts at the same coordinates as location but is a separate object, so setLocation
     * can shift it by the move delta.
     */
    private Point2D balance           = new Point2D.Double(location.getX(),
                                location.getY());
    private Dimension2D size          = new DoubleDimension(100,100);
    private double angle              = 0;
    private double direction          = 0;
    private Dimension2D scale         = new DoubleDimension(1,1);
    private ShapeTurtle originalLooks     = null;
    private ShapeTurtle looks             = null;
    private LineList  locus           = new LineList();
    private BasicStroke stroke        = new BasicStroke(); 
    private boolean pathbegin = true;
    private TurtleAnimator animator   = null;
    /**
     * Set by every change to position, size, angle or looks; reshape clears it after applying the
     * transform.
     */
    private boolean dirty     = true;

    /**
     * The container field starts null, so this constructor skips initialization and registration.
     */
    public Turtle() {
        if (this.turtleContainer != null) {
           this.initialize();
           this.turtleContainer.registerTurtle(this);
        }
    }

    public Turtle(TurtleFrame myframe) {
        this.turtleContainer = myframe;
        if (this.turtleContainer != null) {
           this.initialize();
           this.turtleContainer.registerTurtle(this);
        }
    }

    /**
     * Requires a non-null container, because setLooks and the show branch both call update on it.
     * The order matters: initializeParameter resets animator to null, so the animator has to be
     * created after it.
     */
    public synchronized void initialize() {
        this.initializeParameter();
        if ( this.getClass() == Turtle.class ) {
            ShapeTurtle delegator = new DefaultTurtle(this, this.turtleContainer);
            this.initializeLooks(delegator);
            this.animator = new TurtleAnimator(this);
            // Runs after the animator exists, so the size copied from the DefaultTurtle also
            // reaches the animator through updateTurtle.
            this.setSize(delegator.getWidth(),delegator.getHeight());
            if (!isShowTurtleAtCreation()) this.setTurtleVisible(false);
            else turtleContainer.update();
        } else if ( this instanceof ShapeTurtle ) {
            this.initializeLooks((ShapeTurtle)this);
            this.animator = new TurtleAnimator((ShapeTurtle)this);
            if (!isShowTurtleAtCreation()) this.setTurtleVisible(false);
            else turtleContainer.update();
        } else {
            System.out.println("Other Turtle created..."+this.getClass().getName());
        }
    }
    
    private void initializeParameter() {
        // With center orientation on, a 640 by 480 container puts the turtle at (320, 240).
        // Without it, the fixed start point (100, 100) is used.
        if (turtleContainer != null && centerOriented) {
            double centerx = turtleContainer.getWidth()/2.0;
            double centery = turtleContainer.getHeight()/2.0;
            location = new Point2D.Double(centerx,centery);
            balance = new Point2D.Double(centerx,centery);
        } else {
            location = new Point2D.Double(100,100);
            balance = new Point2D.Double(location.getX(),location.getY());
        }
        size        = new DoubleDimension(100,100);
        angle       = 0;
        direction   = 0;
        scale       = new DoubleDimension(1,1);
        // Only exact Turtle instances take part in the colour rotation. The index wraps modulo 8,
        // so the ninth such turtle is green again.
        if ( this.getClass() == Turtle.class && multipleColorAtCreation ) {
            this.turtleColor = colorOrders[colororder];
            colororder = (colororder + 1) % colorOrders.length;
        } else {
            this.turtleColor = Color.green;
        }
        show        = true;
        turtleShow  = true;
        penDown     = true;
        penColor    = Color.black;
        locus       = new LineList();
        pathbegin   = true;
        animator    = null;
    }
    
    final TurtleFrame getTurtleContainer() {
        return turtleContainer;
    }

    final TurtleAnimator getTurtleAnimator() {
        return animator;
    }
    
    public void initializeLooks(ShapeTurtle createdlooks) {
        originalLooks = createdlooks;
        this.setLooks(createdlooks);
    }

    /**
     * Runs initializeShape on the new looks and marks the turtle dirty, so the next reshape
     * transforms it. This needs a non-null container.
     */
    public synchronized void setLooks(ShapeTurtle l) {
        looks = l;
        l.initializeShape();
        dirty = true;
        turtleContainer.update();
    }

    public ShapeTurtle getLooks() {
        return looks;
    }

    public void resetLooks() {
        this.setLooks(originalLooks); 
    }

    public void show() {this.setVisible(true);}
    public void hide() {this.setVisible(false);}
    public boolean isVisible() {return show;}

    /**
     * show controls the whole turtle in paint, contains and intersects, including its locus, while
     * turtleShow only hides the turtle image inside draw.
     */
    public void setVisible(boolean s) {
        show = s;
        this.setTurtleVisible(s);
    }
    
    public void showTurtle() {this.setTurtleVisible(true);}
    public void hideTurtle() {this.setTurtleVisible(false);}
    public boolean isTurtleVisible() {return turtleShow;}

    /**
     * Only showing triggers an immediate container update; hiding waits for the next repaint.
     */
    public void setTurtleVisible(boolean s) {
        turtleShow = s;
        if ( s && (turtleContainer != null)) turtleContainer.update();
    }

    /**
     * Returns the live point object, so changing it directly moves the turtle without recording a
     * locus line or marking it dirty.
     */
    public Point2D getLocation() { return location; }
    public void setLocation(Point2D l) {
        this.setLocation(l.getX(),l.getY());
    }

    /**
     * When the pen is down, the segment from the old to the new position is recorded with the
     * current colour and stroke. pathbegin flags the first segment after pendown, setPenColor or
     * clearLocus.
     */
    public void setLocation(double x,double y) {
        if (penDown) {
            Point2D newLocation = new Point2D.Double(x,y);
            Line locusline = new Line(location,newLocation,penColor,pathbegin);
            locusline.setStroke(this.getPenStroke());
            locus.add(locusline);
            if (pathbegin) pathbegin = false;
        }
        // The balance point moves by the same delta, keeping its offset. From (100,100) with
        // balance (120,100), moving to (150,130) puts balance at (170,130).
        double moveX = x - this.getX();
        double moveY = y - this.getY();
        location.setLocation(x,y);
        balance.setLocation(balance.getX() + moveX,balance.getY() + moveY);
        dirty = true;
        // For a plain Turtle, the looks are cast to DefaultTurtle and their outline is updated
        // immediately.
        if ( this.getClass() == Turtle.class ) {
            ((DefaultTurtle)looks).updateShape();
        }
        if (animator != null) animator.updateTurtle();
    }

    public double getX() {return location.getX();}
    public double getY() {return location.getY();}

    public int getIntegerX() {return ((int)location.getX()); }
    public int getIntegerY() {return ((int)location.getY()); }

    public void setX(double x) {this.setLocation(x,this.getY());}
    public void setY(double y) {this.setLocation(this.getX(),y);}

    /**
     * These edges are axis-aligned around location and use the unrotated size. The rotated
     * variants below use the looks' shape bounds instead.
     */
    public double minX() {return (this.getX() - this.getWidth()/2);}
    public double minY() {return (this.getY() - this.getHeight()/2);}
    public double maxX() {return (this.getX() + this.getWidth()/2);}
    public double maxY() {return (this.getY() + this.getHeight()/2);}

    public Point2D getRotatedLocation() {
        return new Point2D.Double(this.getRotatedX(),this.getRotatedY());
    }

    /**
     * Takes the centre of the looks' current shape bounds, not location, so it follows whatever
     * transform the shape last received.
     */
    public double getRotatedX() {
        return looks.getShapeBounds().getCenterX();
    }

    public double getRotatedY() {
        return looks.getShapeBounds().getCenterY();
    }

    public double getRotatedMinX() {
        return (this.getRotatedX() - this.getRotatedWidth()/2);
    }

    public double getRotatedMinY() {
        return (this.getRotatedY() - this.getRotatedHeight()/2);
    }

    public double getRotatedMaxX() {
        return (this.getRotatedX() + this.getRotatedWidth()/2);
    }

    public double getRotatedMaxY() {
        return (this.getRotatedY() + this.getRotatedHeight()/2);
    }

    public Rectangle2D getBounds() {
        return new Rectangle2D.Double(this.minX(),this.minY(),
                                      this.getWidth(),this.getHeight());
    }

    /**
     * Treats the rectangle's x and y as its top-left corner. setBounds(0,0,50,20) puts the turtle
     * at (25,10) with size 50 by 20, and draws a line there if the pen is down.
     */
    public void setBounds(Rectangle2D r) {
        this.setLocation(r.getCenterX(),r.getCenterY());
        this.setSize(r.getWidth(),r.getHeight());
    }

    public void setBounds(double x,double y,double width,double height) {
        this.setBounds(new Rectangle2D.Double(x,y,width,height));
    }
    
    public Rectangle2D getRotatedBounds() {
        return looks.getShapeBounds();
    }

    public void setSize(Dimension2D d) {
        this.setSize(d.getWidth(),d.getHeight());
    }

    /**
     * Sizes are clamped to at least 0.1, so a width of -5 becomes 0.1. This keeps widths positive
     * for the animator's scale ratios.
     */
    public void setSize(double width,double height) {
        if ( width  <= 0.1 ) width  = 0.1; // Prevent zero size.
        if ( height <= 0.1 ) height = 0.1; // Prevent zero size.
        size.setSize(width,height);
        dirty = true;
        if ( animator != null ) animator.updateTurtle();
    }

    public Dimension2D getSize() { return new DoubleDimension(size); }
    public double getWidth()     { return size.getWidth();           }
    public double getHeight()    { return size.getHeight();          }
    public void setWidth(double w)  { this.setSize(w,this.getHeight());  }
    public void setHeight(double h) { this.setSize(this.getWidth(),h);   }          

    public double getRotatedWidth()  {
        return this.getRotatedBounds().getWidth();
    }
    
    public double getRotatedHeight() {
        return this.getRotatedBounds().getHeight();
    }

    public void setScale(double s) { this.setScale(s,s);  }

    /**
     * Scaling is relative and compounds: setScale(2) twice from scale 1 and width 100 gives scale
     * 4 and width 400.
     */
    public void setScale(double sx,double sy)  {
        scale.setSize(scale.getWidth() * sx,scale.getHeight() * sy);
        this.setSize((this.getWidth() * sx),(this.getHeight() * sy));
    }

    /**
     * Unlike setScale, this is absolute, measured against the looks' original bounds rather than
     * the current size.
     */
    public void resetScale(double scalex, double scaley) {
        Rectangle2D org = looks.getOriginalBounds();
        scale.setSize(scalex,scaley);
        this.setSize((org.getWidth() * scalex),(org.getHeight() * scaley));
    }

    public void resetScale(double s) {
        Rectangle2D org = looks.getOriginalBounds();
        scale.setSize(s,s);
        this.setSize((org.getWidth() * s),(org.getHeight() * s));
    }

    public void resetScale() {
        this.resetScale(1.0);
    }

    /**
     * Built from the original bounds and the current size rather than from the scale field, so
     * direct setSize calls are reflected too.
     */
    public Scale getScale() {
        Rectangle2D org = looks.getOriginalBounds();
        return new Scale(org.getWidth(),org.getHeight(),
                              this.getWidth(),this.getHeight());
    }
    
    public double getScaleX() { return this.getScale().getX(); }
    public double getScaleY() { return this.getScale().getY(); }

    public Point2D getBalance()        {return balance;}
    public double getBalanceX() {return this.getBalance().getX();}
    public double getBalanceY() {return this.getBalance().getY();}
    
    public int getIntegerBalanceX() {return (int)(this.getBalanceX());} 
    public int getIntegerBalanceY() {return (int)(this.getBalanceY());}

    /**
     * Percentages are turned into fractions, so 50 becomes 0.5, and RelativePoint maps them onto
     * the unrotated bounds. This neither marks the turtle dirty nor animates.
     */
    public void setBalance(double percentX, double percentY) {
        double xMag = percentX/100.0;
        double yMag = percentY/100.0;
        RelativePoint rp = new RelativePoint(xMag,yMag);
        balance = rp.getPoint(this.getBounds());
    }

    /**
     * Java's remainder keeps the sign, so 370 becomes 10 and -450 becomes -90.
     */
    public void setAngle(double f) {
        f %= 360.0;
        angle = f;
        dirty = true;
        if (animator != null) animator.updateTurtle();
    }

    public void setTheta(double theta) {this.setAngle(Math.toDegrees(theta));}

    public double getAngle() {return angle;}

    public double getTheta() {return Math.toRadians(this.getAngle());}

    /**
     * Direction is only added to the heading inside move and does not change how the turtle is
     * drawn.
     */
    public void setDirection(double d) {direction = d;}
    public double getDirection() {return direction;}
    public void rotateDirection(double d) {this.setDirection(direction + d);}

    /**
     * An angle of 0 points up the screen and angles grow clockwise, since y grows downward. From
     * (100,100) at angle 0, forward(10) goes to (100,90) and right(10) to (110,100). The animator
     * runs before the location is committed.
     */
    public void move(double len, double angle) {
        double theta   = Math.toRadians(this.getAngle() + this.getDirection()
                         + angle);
        double xLength = Math.sin(theta) * len;
        double yLength = -Math.cos(theta) * len;
        double newX = this.getX() + xLength;
        double newY = this.getY() + yLength;
        if (animator != null) animator.moveTurtle(this.getX(),this.getY(),
                                                  newX,newY);
        this.setLocation(newX,newY);
    }

    public void forward (double len)  {move(len, 0.0);}
    public void back    (double len)  {move(len, 180.0);}
    public void right   (double len)  {move(len, 90.0);}
    public void left    (double len)  {move(len, -90.0);}

    /**
     * atan2 measures from the +x axis, and adding 90 converts that to the up-based angle move
     * uses. move also adds the heading, so with heading 90 the call translate(10,0) moves the
     * turtle down 10 instead of right.
     */
    public void translate(double dx,double dy) {
        move(Math.sqrt(dx*dx+dy*dy),Math.toDegrees(Math.atan2(dy,dx))+90.0);
    }

    /**
     * From (100,100) at angle 0 towards (100,50), atan2 gives -90 degrees, plus 90 gives 0, so
     * there is no turn and then a move of 50 along heading 0.
     */
    public void moveTo(double x, double y) {
        // Turn toward the target point, then go straight to it.
        this.rotate(Math.toDegrees(Math.atan2(y - this.getY(),
                                              x - this.getX())
                               ) + 90.0-angle);
        this.move(Math.sqrt((x - this.getX()) * (x - this.getX())
                          + (y - this.getY()) * (y - this.getY())), 0.0);
    }

    /**
     * The animator gets the unnormalized target angle; only setAngle then reduces it modulo 360.
     */
    public void rotate(double angle) {
        if (animator != null) animator.rotateTurtle(this.angle,this.angle+angle);
        this.setAngle(this.angle + angle);
    }
    
    public void rescale(double scale)  { this.rescale(scale,scale); }

    /**
     * The animator previews the multiplied size, and setScale then compounds the stored scale.
     */
    public void rescale(double scalex, double scaley)  {
        if (animator != null) animator.resizeTurtle(
            this.getWidth(),   this.getHeight(),
            this.getWidth()*scalex,this.getHeight()*scaley
        );
        this.setScale(scalex,scaley);
    }

    public void resize(double w,double h) {
        if (animator != null) animator.resizeTurtle(
            this.getWidth(),this.getHeight(),w,h
        );
        this.setSize(w,h);
    }

    /**
     * Growth is additive, and shrinking below 0.1 through small, narrow or little is caught by the
     * clamp in setSize.
     */
    public void large(double w, double h) {
        this.resize(this.getWidth()+w,this.getHeight()+h);
    }

    public void large(double len) { this.large(len,len); }

    public void wide(double w) { this.large(w,0.0);           }
    public void tall(double h) { this.large(0.0,h);           }
    public void small(double w,double h)   {this.large(-w,-h);}

    public void small(double len)  { this.large(-len);      }
    public void narrow(double w)   { this.wide(-w);         }
    public void little(double h)   { this.tall(-h);         }

    public void penup()     { penDown = false;                    }
    /**
     * Putting the pen down starts a new path, so the next segment is flagged as a path start.
     */
    public void pendown()   { penDown = true; pathbegin = true;   }

    public boolean isPenDown() { return penDown; }

    public void clearLocus()   {
        locus = new LineList(); pathbegin = true;
    }

    protected LineList getLocus()   {
        return locus;
    }

    public void setFillLocus(boolean sw) {
        if (locus != null) locus.setFill(sw);
    }

    public boolean getFillLocus() {
        if (locus != null) return locus.getFill();
        else return false;
    }

    public BasicStroke getPenStroke()                  {return stroke;}
    public void setPenStroke(BasicStroke s)            {stroke = s;}
    /**
     * Keeps the end cap and line join. Each segment takes the stroke current when it is recorded,
     * so only later lines use the new width.
     */
    public void setPenWidth(double w)  {
        stroke = new BasicStroke((float)w,
                                 stroke.getEndCap(),
                                 stroke.getLineJoin());
    }
    public double getPenWidth()        {return stroke.getLineWidth();}

    public void setPenColor(Color c)   {
        penColor  = c;
        pathbegin = true;
    }

    public Color getPenColor()         {return penColor;}
    public void setTurtleColor(Color c){turtleColor = c;}
    public Color  getTurtleColor()     {return turtleColor;}

    /**
     * Both turtles are reshaped so their shape bounds are current. Overlapping bounding rectangles
     * are a quick filter, and then each looks checks the shared rectangle. Only show is tested, so
     * a turtle whose image alone is hidden can still collide.
     */
    public boolean intersects(Turtle target) {
        if ( !show || !target.isVisible() ) return false;
        this.reshape();
        target.reshape();
        Rectangle2D r1 = this.getRotatedBounds();
        Rectangle2D r2 = target.getRotatedBounds();
        Rectangle2D intersection = r1.createIntersection(r2);
        if ( intersection.isEmpty() ) return false;
        else return (
            this.intersectsBounds(intersection)
            && target.intersectsBounds(intersection)
        );
    }

    protected boolean intersectsBounds(Rectangle2D bounds) {
        return looks.intersects(bounds);
    }

    /**
     * The test uses the integer bounding rectangle of the shape, so points near a rotated corner
     * outside the outline still count.
     */
    public boolean contains(double x, double y) {
        if (!show) return false;
        this.reshape();
        return this.looks.getShape().getBounds().contains(x,y);
    }

    public void paint(Graphics2D g) {
        if (!show) return;
        this.reshape();
        this.draw(g);
    }

    /**
     * Unlike paint, this skips the visibility and dirty checks; a caller must reshape first or the
     * looks may show a stale transform.
     */
    public void draw(Graphics2D g) {
        if (locus   != null) locus.paint(g);
        if (looks   != null && turtleShow) looks.paint((Graphics) g);
    }

    protected void reshape() {
        if ( dirty && looks != null ) {
            looks.doTransform();
            dirty = false;
        }
    }

    /**
     * Needs a container; removal happens only if the container still lists this turtle.
     */
    public void die() {
        if ( turtleContainer.getAllInstances().contains(this) ) {
            turtleContainer.removeTurtle(this);
        }
    }
}
