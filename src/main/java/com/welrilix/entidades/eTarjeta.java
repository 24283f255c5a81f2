/*
 * Card wrapper through which eIdentidad gives access to the card's ePlataforma.
 */
package com.welrilix.entidades;

public class eTarjeta {

	private ePlataforma _plataforma;

	public eTarjeta(ePlataforma plataforma) {
		_plataforma = plataforma;
	}

	public ePlataforma getPlataforma() {
		return _plataforma;
	}
}
