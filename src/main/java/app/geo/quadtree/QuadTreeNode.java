package app.geo.quadtree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.geo.bounds.Bounds;
import app.geo.point.Point;
import app.map.MapItem;

/**
 * Quadtree node.  Holds either 4 child nodes or a set of items.
 */
public final class QuadTreeNode<T extends QuadTreeNode.BoundedItem> {

  /**
   * An item that can be stored in the QuadTree.
   */
  public interface BoundedItem {
    /**
     * Gets the position of the item.
     *
     * @return the item's position
     */
    Point getBounds();
  }

  /**
   * Null while this node is a leaf. Once split, it holds four quadrants in this order: 0 = low x,
   * low y; 1 = high x, low y; 2 = low x, high y; 3 = high x, high y. insert and remove index into
   * this order.
   */
  public ArrayList children = null;
  public final Bounds bounds;
  public final int depth;
  /**
   * Null until the first insert into this leaf. It is set back to null on a split, so a node with
   * children never holds items itself.
   */
  public LinkedHashSet items;

  public QuadTreeNode(double minX, double maxX, double minY, double maxY, int depth) {
    this(new Bounds(minX, maxX, minY, maxY), depth);
  }

  public QuadTreeNode(Bounds bounds, int depth) {
    this.bounds = bounds;
    this.depth = depth;
  }

  /**
   * Inserts an item into the appropriate quadrant of this quadtree.
   *
   * @param x the item's x coordinate
   * @param y the item's y coordinate
   * @param item the item to insert
   */
  public void insert(double x, double y, T item) {
    if (children != null) {
      double dMidX = bounds.midX;

      // The comparisons are strict, so a point exactly on a midline goes to the high-side child.
      // remove uses the same rule to find it again.
      if (y < bounds.midY) {
        if (x < dMidX) {
          // x < (minX + diameter / 2) && y < (minY + diameter / 2)
          ((QuadTreeNode) children.get(0)).insert(x, y, item);
        } else {
          ((QuadTreeNode) children.get(1)).insert(x, y, item);
        }
      } else {
        if (x < dMidX) {
          ((QuadTreeNode) children.get(2)).insert(x, y, item);
        } else {
          ((QuadTreeNode) children.get(3)).insert(x, y, item);
        }
      }
    } else {
      if (items == null) items = new LinkedHashSet<>();
      items.add(item);

      // Split into four quadrants once a leaf holds too many items, up to a maximum depth
      if (items.size() > 50 && depth < 40) {
        children = new ArrayList<QuadTreeNode>(4);
        int childDepth = depth + 1;
        children.add(
            new QuadTreeNode(
                bounds.minX,
                bounds.midX,
                bounds.minY,
                bounds.midY,
                childDepth));

        children.add(
            new QuadTreeNode(
                bounds.midX, bounds.maxX, bounds.minY, bounds.midY, childDepth));

        children.add(
            new QuadTreeNode(
                bounds.minX,
                bounds.midX,
                bounds.midY,
                bounds.maxY,
                childDepth));

        children.add(
            new QuadTreeNode(
                bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, childDepth));

        // Items are detached before re-insertion so that the recursive insert, which now sees
        // children, routes each item into a quadrant. Routing uses getBounds(), not the x and y
        // first passed, so the two must agree.
        Set oldItems = items;
        items = null;

        for (Iterator it = oldItems.iterator(); it.hasNext(); ) {
          T oldItem = (T) it.next();
          insert(oldItem.getBounds().x, oldItem.getBounds().y, (T) oldItem);
        }
      }
    }
  }

  /**
   * Removes an item from the appropriate quadrant of this quadtree.
   *
   * @param x the item's x coordinate
   * @param y the item's y coordinate
   * @param item the item to remove
   * @return whether the item was removed
   */
  public boolean remove(double x, double y, MapItem.MapItemData item) {
    if (children != null) {
      double dMidX = bounds.midX;

      if (y < bounds.midY) {
        if (x < dMidX) {
          // x < (minX + diameter / 2) && y < (minY + diameter / 2)
          return ((QuadTreeNode) children.get(0)).remove(x, y, item);
        } else {
          return ((QuadTreeNode) children.get(1)).remove(x, y, item);
        }
      } else {
        if (x < dMidX) {
          return ((QuadTreeNode) children.get(2)).remove(x, y, item);
        } else {
          return ((QuadTreeNode) children.get(3)).remove(x, y, item);
        }
      }
    } else {
      // Returns false if this leaf never received an item or does not hold this one. Children are
      // never merged back after a removal.
      return items != null && items.remove(item);
    }
  }

  /**
   * Queries this quadtree for its items.
   *
   * @param queryBounds the area to search
   * @param results receives the items found
   */
  public void query(Bounds queryBounds, ArrayList results) {
    Bounds selfBounds = this.bounds;
    // The comparisons are strict, so a node that only touches the query along an edge is skipped.
    boolean matches =
        selfBounds.minX < queryBounds.maxX
            && queryBounds.minX < selfBounds.maxX
            && selfBounds.minY < queryBounds.maxY
            && queryBounds.minY < selfBounds.maxY;
    if (!matches) return;

    if (children != null) {
      Iterator it = children.iterator();
      while (it.hasNext()) {
        QuadTreeNode child = (QuadTreeNode) it.next();
        child.query(queryBounds, results);
      }
    } else if (items != null) {
      // A leaf that lies wholly inside the query adds all its items without checking each point.
      // This relies on stored points lying within the node's bounds.
      boolean isEncompassed =
          selfBounds.minX >= queryBounds.minX
              && selfBounds.maxX <= queryBounds.maxX
              && selfBounds.minY >= queryBounds.minY
              && selfBounds.maxY <= queryBounds.maxY;

      if (isEncompassed) {
        results.addAll(items);
      } else {
        Iterator it = items.iterator();

        while (it.hasNext()) {
          T item = (T) it.next();
          Point pos = item.getBounds();
          if (queryBounds.contains(pos.x, pos.y)) {
            results.add(item);
          }
        }
      }
    }
  }
}
