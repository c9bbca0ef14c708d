package com.gi.elmundo.main.datatypes.juegos

/**
 * What a game entry opens: the game itself, its archive of past games or its statistics. Stored
 * in parcels by name.
 */
enum class JuegoNavigationType {
    JUGAR,
    ARCHIVO,
    ESTADISTICAS
}
