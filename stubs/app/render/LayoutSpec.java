// Stands in for the cross-axis alignment of Compose's Row and Column measure policy under a made-up name.
package app.render;

public class LayoutSpec {
    public Object alignment;
}
