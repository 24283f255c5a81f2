/*
 * Holds the reward text and the card. Both are set only in the constructor, and AppFideliza builds
 * them from resources.
 */
package com.welrilix.entidades;

public class eIdentidad {

	private String _textorecompensa;
	private eTarjeta _tarjeta;

	public eIdentidad(String textorecompensa, eTarjeta tarjeta) {
		_textorecompensa = textorecompensa;
		_tarjeta = tarjeta;
	}

	public String getTextoRecompensa() {
		return _textorecompensa;
	}

	public eTarjeta getTarjeta() {
		return _tarjeta;
	}
}
