/*
 * The menu choices that IOnClickMenuListener reports when an option is clicked.
 */
package com.welrilix.entidades;

public enum eOpcion {
	Movimientos, Bonos, Promociones, Fidelizar
}
