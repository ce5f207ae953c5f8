/*
 * Holds the clinical decision support rules and turns them into alerts. The constructor creates a
 * state flow that starts from an idle CDSEngineState, three concurrent maps and the rule list. It
 * then registers three default rules and launches the cleanup job, which is handed the engine
 * itself. evaluateActiveRules walks a copy of the rule list, runs each rule's condition and
 * collects the Alert made by the action of every rule whose condition returned true. The static
 * helpers turn a DrugInteraction or a CareGap into alert data without touching engine state.
 */
package com.torsario.parsai.cds;

import annotations.NonNull;
import com.google.android.gms.internal.mlkit_vision_common.e6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.s0_2;

/**
 * CDS Engine that evaluates clinical rules and generates alerts.
 */
public final class CDSEngine {
    public final CdsRepository repository;

    public final u2_2 stateFlow;

    /**
     * Raw-typed ConcurrentHashMaps, created empty in the constructor and exposed as public fields.
     */
    public final ConcurrentHashMap rulesByName;
    public final ConcurrentHashMap lastFiredByRule;
    public final ConcurrentHashMap suppressedByRule;

    // Alert rules
    public final ArrayList rules;

    @Inject
    public CDSEngine(@NonNull CdsRepository repository) {
        this.repository = repository;
        // Coroutine scope built here and passed only to startCleanupJob; no field keeps it.
        kotlinx.coroutines.internal.f_2 scope = kotlinx.coroutines.f0_2.a(kotlin.coroutines.g_2.a(e6.a(), s0_2.a));

        // Initial state: not evaluating, zero alerts generated, no last evaluation time, zero
        // active rules.
        stateFlow = kotlinx.coroutines.flow.u_2.b(new CDSEngineState(false, 0, null, 0));
        // Created but not kept
        kotlinx.coroutines.flow.u_2.a(0, 100, null, 4);

        rulesByName = new ConcurrentHashMap();
        lastFiredByRule = new ConcurrentHashMap();
        suppressedByRule = new ConcurrentHashMap();
        rules = new ArrayList();

        // Rules are registered after every field is assigned and before the cleanup job is
        // launched, so the job, which is given this engine, finds the rule list already filled.
        initializeDefaultRules();
        startCleanupJob(scope);
    }

    /**
     * Initialize default alert rules
     */
    private final void initializeDefaultRules() {
        // Priority 1; its condition is built with this engine, while its action is a shared
        // singleton.
        rules.add(new CDSRule(
            "WARFARIN_NSAID",
            "Warfarin + NSAID Interaction",
            "Alert when NSAID ordered for patient on warfarin",
            new CDSEngine$initializeDefaultRules$1(this),
            CDSEngine$initializeDefaultRules$2.INSTANCE,
            1
        ));

        // Both the condition and the action are singletons, so this rule holds no reference to the
        // engine.
        rules.add(new CDSRule(
            "METFORMIN_CONTRAST",
            "Metformin + Contrast Media",
            "Alert when contrast ordered for patient on metformin",
            CDSEngine$initializeDefaultRules$3.INSTANCE,
            CDSEngine$initializeDefaultRules$4.INSTANCE,
            1
        ));

        // The only rule with priority 2; like the first rule, its condition captures the engine.
        rules.add(new CDSRule(
            "BEERS_CRITERIA",
            "Beers Criteria - Geriatric High-Risk",
            "Alert for high-risk medications in elderly patients",
            new CDSEngine$initializeDefaultRules$5(this),
            CDSEngine$initializeDefaultRules$6.INSTANCE,
            2
        ));
    }

    /**
     * Returns one Alert per rule whose condition holds, in the order of the ordered copy; an empty
     * rule list gives an empty result.
     */
    public final ArrayList evaluateActiveRules() {
        // Every rule is enabled, so all of them are taken
        ArrayList enabledRules = new ArrayList();
        for (Object rule : rules) {
            enabledRules.add(rule);
        }
        // Ordering is applied to the copy, so the rules field itself keeps its insertion order.
        Iterable sortedRules = (Iterable) kotlin.collections.t_2.x0(enabledRules, new androidx.recyclerview.widget.s_2(1));
        ArrayList matchingRules = new ArrayList();
        for (Object rule : sortedRules) {
            // Conditions receive null as their argument and return a Boolean; a rule whose
            // condition returns false adds nothing to the result.
            if ((Boolean) ((CDSRule) rule).condition.invoke(null)) {
                matchingRules.add(rule);
            }
        }
        ArrayList alerts = new ArrayList(kotlin.collections.b0.q(matchingRules, 10));
        for (Object rule : matchingRules) {
            // Actions are also invoked with null, and each result is cast to Alert, so an action
            // that returns another type fails here with ClassCastException.
            alerts.add((Alert) ((CDSRule) rule).action.invoke(null));
        }
        return alerts;
    }

    /**
     * Reads the interaction's alert fields, then throws a NullPointerException.
     */
    public static void buildDrugInteractionAlert(DrugInteraction interaction) {
        AlertSeverity severity = AlertSeverity.INFO;
        switch (interaction.severity) {
            case CONTRAINDICATED:
                severity = AlertSeverity.INFO;
                break;
            case MAJOR:
                severity = AlertSeverity.INFO;
                break;
            default:
                severity = AlertSeverity.INFO;
                break;
        }

        AlertType type = AlertType.DRUG_INTERACTION;
        String firstDrugName = interaction.firstDrug.name;
        String secondDrugName = interaction.secondDrug.name;
        throw null;
    }

    /**
     * Builds a CARE_GAP alert for the gap's patient, with ACKNOWLEDGE and DEFER as its actions.
     * For example, an URGENT gap whose chosen order is named X gets severity WARNING and
     * recommendation X, while a ROUTINE gap with no orders gets INFO and the fallback text.
     */
    public static Alert toCareGapAlert(CareGap careGap) {
        String patientId = careGap.patientId;
        AlertType type = AlertType.CARE_GAP;
        AlertSeverity severity;
        switch (careGap.priority) {
            case URGENT:
                severity = AlertSeverity.WARNING;
                break;
            default:
                severity = AlertSeverity.INFO;
                break;
        }
        String title = CompositeKeyUpdater.concat("Care Gap: ", careGap.measure.name);
        String message = "Due: " + careGap.dueDate;
        SuggestedOrder firstOrder = (SuggestedOrder) kotlin.collections.t_2.h0(careGap.suggestedOrders);
        String recommendation;
        // Uses the fallback text when there is no order or the order's name is null; otherwise the
        // assignment inside the condition is what sets recommendation.
        if (firstOrder == null || (recommendation = firstOrder.orderName) == null) {
            recommendation = "Order recommended screening/test.";
        }
        List actions = kotlin.collections.h0_2.h(new AlertAction[]{
            AlertAction.ACKNOWLEDGE,
            AlertAction.DEFER
        });
        return new Alert(
            type,
            severity,
            title,
            message,
            patientId,
            null,
            recommendation,
            actions,
            null, null, 15937
        );
    }

    /**
     * Launch the cleanup job in the given scope
     */
    private final void startCleanupJob(kotlinx.coroutines.internal.f_2 scope) {
        // Hands this engine to CDSEngine$startCleanupJob$1, launched in the scope built by the
        // constructor.
        com.google.android.gms.internal.mlkit_vision_common.t_2.k(scope, null, null,
                new CDSEngine$startCleanupJob$1(this, null), 3);
    }

}
