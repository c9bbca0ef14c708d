package com.gi.elmundo.main.utils

import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import org.json.JSONException
import org.json.JSONObject

class MCResultsManager {
	
	companion object {
		@Volatile
		private var INSTANCE = MCResultsManager()
		
		/**
		 * Obtiene instancia simplegton de la clase
		 * @return Singlegton
		 */
		fun getInstance(): MCResultsManager {
			return INSTANCE
		}
		
		// Constantes con el nombre de las propiedades del JSON de la API
		const val COMPETITIONS = "competiciones"
		const val ID_COMPETITION = "id-competicion"
		const val SUBSTITUTIONS = "sustituciones"
		const val ORIGINAL = "original"
		const val MODIFIED = "modificado"
	}
	
	open class DateName(
			val idCompetition: String,
			val original: String,
			val modified: String
	)
	
	val names = mutableListOf<DateName>()
	
	/**
	 * Dado un ID de competición y un nombre 'original' se extrae el nombre 'modificado'
	 * para dicha competición, si existe, sino se devuelve el propio original
	 */
	fun getImprovedName(competitionId: String?, originalName: String) : String {
		/**
		 * With no competition ID nothing can match, so the original name is returned unchanged.
		 */
		if (names.isEmpty() || competitionId == null) return originalName
		
		/**
		 * Linear scan; if the feed repeats a competition and original pair, the first entry loaded
		 * wins.
		 */
		names.forEach { name ->
			if (name.idCompetition == competitionId && name.original == originalName) {
				return name.modified
			}
		}
		
		return originalName
	}
	
	/**
	 * Loads only while names is empty; if the request fails or parses no substitutions, a later
	 * call requests again.
	 */
	fun loadDateNames(){
		// Si ya están cargadas se evita la llamada API
		if (names.isNotEmpty()) return
		
		
		UECoreManager.getInstance().connectionsDataInterface.getStringRequest(
				"https://apps.example/data/nombres-jornadas.json",
				true,
				object : ConnectionsInterface {
					override fun onSuccess(json: String) {
						try {
							// Without a competitions array nothing is added, so the next load call
							// retries.
							JSONObject(json).optJSONArray(COMPETITIONS)?.let { competitions ->
								for (i in 0 until competitions.length()) {
									val jsonCompetitionObj = competitions.optJSONObject(i)
									val idCompetition = jsonCompetitionObj.optString(ID_COMPETITION)
									
									// Sustituciones
									jsonCompetitionObj.optJSONArray(SUBSTITUTIONS)?.let { substitutions ->
										for (j in 0 until substitutions.length()) {
											val jsonSubsObj = substitutions.optJSONObject(j)
											val original = jsonSubsObj.optString(ORIGINAL)
											val modified = jsonSubsObj.optString(MODIFIED)
											val name = DateName(idCompetition, original, modified)
											names.add(name)
										}
									}
								}
							}
						}
						catch (e: JSONException) {
							e.printStackTrace()
						}
					}
					
					override fun onError(message: String) {

					}
				}
		)
	}

}
