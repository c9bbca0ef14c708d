package com.gi.elmundo.main.datatypes

// Representa un estado de la carga de contenido
enum class LoadContentStatus {

    /**
     * Declaration order matches load order; reordering the constants changes each ordinal.
     */
    INIT,       // Carga inicial
    STARTED,    // Carga iniciada
    FINISHED    // Carga finalizada

}
