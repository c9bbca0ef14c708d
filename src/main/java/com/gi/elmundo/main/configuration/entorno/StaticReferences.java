package com.gi.elmundo.main.configuration.entorno;

/*
    Contiene las direcciones que se usan.
 */
public final class StaticReferences extends MainStaticReferences{

    //  No instanciar.
    private StaticReferences(){
    };
}
