/*
 * Keeps every argument of SecurityReportKt.MetricDetailSheet, including an explanation already
 * worked out, so invoke can draw the same sheet again from a p_2 alone.
 */
package app.report.ui2;

import java.util.List;

import app.scan2.ScanPresentation;
import app.security.model.ScanResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.p_2;

public final class MetricContent implements Function2 {
    public final String key;

    public final String title;

    public final String summary;

    public final List details;

    public final String explanation;

    public final ScanResult result;

    public final ScanPresentation presentation;

    public MetricContent(String key, String title, String summary, List details, String explanation, ScanResult result, ScanPresentation presentation, int i) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.details = details;
        this.explanation = explanation;
        this.result = result;
        this.presentation = presentation;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        ((Number) i).intValue();
        // Fields are passed in the constructor's order. The last argument is l0.d_2.Q(1), while
        // ReportContent passes 0 to the same function.
        SecurityReportKt.MetricDetailSheet(this.key, this.title, this.summary, this.details, this.explanation, this.result, this.presentation, (p_2) obj, l0.d_2.Q(1));
        return Unit.INSTANCE;
    }
}
