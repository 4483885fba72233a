package app.transition;

import report.ui.helpers.ReportUiHelpers;

/**
 * Adds no members; subclasses reach ReportUiHelpers through this type.
 */
public abstract class ViewModelBase extends ReportUiHelpers {
}
