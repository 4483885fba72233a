package app.transition;

/**
 * Adds no members. It extended the ReportUiHelpers file facade, which is final, so it extends
 * nothing now; nothing extends it.
 */
public abstract class ViewModelBase {
}
