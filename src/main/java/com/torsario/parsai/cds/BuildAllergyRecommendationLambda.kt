package com.torsario.parsai.cds

/** Label for one allergy match when the allergy recommendation text is joined. */
internal val allergyMatchLabel: (AllergyMatch) -> CharSequence = { match ->
    match.allergen
}
