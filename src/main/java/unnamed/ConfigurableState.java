/*
 * Declares a component's readable configuration: state, style, items, two layouts and attachment.
 * It also has two methods that return a ConfigurableState with defaults or a theme applied.
 */
package unnamed;

import java.util.ArrayList;

public interface ConfigurableState extends Component, Configurable {
    public abstract StateInfo getState();

    public abstract StyleInfo getStyle();

    public abstract ArrayList getItems();

    public abstract LayoutInfo getPrimaryLayout();

    public abstract LayoutInfo getSecondaryLayout();

    public abstract boolean isAttached();

    public abstract ConfigurableState withDefaults();

    public abstract ConfigurableState withTheme(ThemeSpec theme);
}
