package com.alnolio.medias.extras

/**
 * Intent keys between EditorActivity and its result contracts.
 */
internal object EditorExtras {
    /** true opens the editor on the one Uri in [INPUT_URI]; otherwise [MUL_INPUT_URI] is read. */
    const val SINGLE = "extra.single"
    const val INPUT_URI = "extra_input_uri"
    const val MUL_INPUT_URI = "mul_extra_input_uri"
    /** The confirmed Uris, as an ArrayList, in both modes. */
    const val MUL_OUTPUT_URI = "mul_extra_output_uri"
}
