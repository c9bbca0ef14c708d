/*
 * Turns one JSON object describing a lottery draw into a LoteriaGanador, or returns null when the
 * input is null or a JSONException is thrown. Each string field follows one pattern: a key that is
 * missing or JSON null becomes an empty string, and any other value is read with optString. Nested
 * objects (combination, joker, "millon", "lluvia" and their scrutiny) become model objects, or
 * null when they are missing or not objects. Arrays become lists of scrutiny entries or matches,
 * and the refunds array is joined into one string. findAll returns null for any query.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryDrawParser extends MiscUtils2 {
	@Override
	public final LoteriaGanador parseFromJson(JSONObject json) {
		LoteriaGanador result;
		if(json==null) {
			result = null;
		} else {
			// Elements of the "escrutinio", "escrutinio_joker" and "partidos" arrays must be JSON
			// objects: the casts below throw ClassCastException otherwise, and that is not caught
			// here.
			try {
				String drawId;
				// isNull is true both for an absent key and for an explicit JSON null, so both
				// give an empty string.
				if(json.isNull("id_sorteo")) {
					drawId = "";
				} else {
					drawId = json.optString("id_sorteo");
				}

				String drawDate;
				if(json.isNull("fecha_sorteo")) {
					drawDate = "";
				} else {
					drawDate = json.optString("fecha_sorteo");
				}

				String weekDay;
				if(json.isNull("dia_semana")) {
					weekDay = "";
				} else {
					weekDay = json.optString("dia_semana");
				}

				String gameId;
				if(json.isNull("game_id")) {
					gameId = "";
				} else {
					gameId = json.optString("game_id");
				}

				String year;
				if(json.isNull("anyo")) {
					year = "";
				} else {
					year = json.optString("anyo");
				}

				String name;
				if(json.isNull("nombre")) {
					name = "";
				} else {
					name = json.optString("nombre");
				}

				String place;
				if(json.isNull("lugar")) {
					place = "";
				} else {
					place = json.optString("lugar");
				}

				String drawNumber;
				if(json.isNull("num_sorteo")) {
					drawNumber = "";
				} else {
					drawNumber = json.optString("num_sorteo");
				}

				String jackpotPrize;
				if(json.isNull("premio_bote")) {
					jackpotPrize = "";
				} else {
					jackpotPrize = json.optString("premio_bote");
				}

				String cdc;
				if(json.isNull("cdc")) {
					cdc = "";
				} else {
					cdc = json.optString("cdc");
				}

				String bets;
				if(json.isNull("apuestas")) {
					bets = "";
				} else {
					bets = json.optString("apuestas");
				}

				String collection;
				if(json.isNull("recaudacion")) {
					collection = "";
				} else {
					collection = json.optString("recaudacion");
				}

				JSONObject combinationJson;
				if(json.isNull("combinacion")) {
					combinationJson = null;
				} else {
					combinationJson = json.optJSONObject("combinacion");
				}

				// Exactly one of combination and combinationText carries the data: an object
				// yields combination with empty text, anything else yields a null combination.
				// combinationText is null, not empty, when the key is missing.
				CombinacionLoteria combination;
				String combinationText;
				if(combinationJson != null) {
					String firstPrize;
					if(combinationJson.isNull("primer_premio")) {
						firstPrize = "";
					} else {
						firstPrize = combinationJson.optString("primer_premio");
					}

					String secondPrize;
					if(combinationJson.isNull("segundo_premio")) {
						secondPrize = "";
					} else {
						secondPrize = combinationJson.optString("segundo_premio");
					}

					String fraction;
					if(combinationJson.isNull("fraccion")) {
						fraction = "";
					} else {
						fraction = combinationJson.optString("fraccion");
					}

					String series;
					if(combinationJson.isNull("serie")) {
						series = "";
					} else {
						series = combinationJson.optString("serie");
					}

					combination = new CombinacionLoteria(firstPrize, secondPrize, fraction, series);
					combinationText = "";
				} else {
					// Without an object, "combinacion" is a plain string.
					if(json.isNull("combinacion")) {
						combinationText = null;
					} else {
						combinationText = json.optString("combinacion");
					}

					combination = null;
				}

				String prizes;
				if(json.isNull("premios")) {
					prizes = "";
				} else {
					prizes = json.optString("premios");
				}

				String jackpotFund;
				if(json.isNull("fondo_bote")) {
					jackpotFund = "";
				} else {
					jackpotFund = json.optString("fondo_bote");
				}

				JSONArray scrutinyArray;
				if(json.isNull("escrutinio")) {
					scrutinyArray = null;
				} else {
					scrutinyArray = json.optJSONArray("escrutinio");
				}

				ArrayList<EscrutinioGanador> scrutiny = new ArrayList<>();
				new EscrutinioGanador();
				if(scrutinyArray != null) {
					for(int index = 0; index < scrutinyArray.length(); ++index) {
						JSONObject entry = (JSONObject)scrutinyArray.get(index);
						String type;
						if(entry.isNull("tipo")) {
							type = "";
						} else {
							type = entry.optString("tipo");
						}

						String category;
						if(entry.isNull("categoria")) {
							category = "";
						} else {
							category = entry.optString("categoria");
						}

						String prize;
						if(entry.isNull("premio")) {
							prize = "";
						} else {
							prize = entry.optString("premio");
						}

						String winners;
						if(entry.isNull("ganadores")) {
							winners = "";
						} else {
							winners = entry.optString("ganadores");
						}

						String winnersEu;
						if(entry.isNull("ganadores_eu")) {
							winnersEu = "";
						} else {
							winnersEu = entry.optString("ganadores_eu");
						}

						// Main scrutiny entries fill the category and "ganadores_eu" slots and
						// pass an empty string last.
						scrutiny.add(new EscrutinioGanador(type, category, prize, winners, winnersEu, ""));
					}
				}

				JSONArray refundsArray;
				if(json.isNull("reintegros")) {
					refundsArray = null;
				} else {
					refundsArray = json.optJSONArray("reintegros");
				}

				String refunds;
				// Each element is appended after two spaces, so [3, 7] gives "  3  7". A missing
				// or empty array gives "".
				if(refundsArray != null) {
					refunds = "";

					for(int index = 0; index < refundsArray.length(); ++index) {
						refunds = refunds + "  " + refundsArray.get(index);
					}
				} else {
					refunds = "";
				}

				String tenthPrice;
				if(json.isNull("tenthPrice")) {
					tenthPrice = "";
				} else {
					tenthPrice = json.optString("tenthPrice");
				}

				JSONObject jokerJson;
				if(json.isNull("joker")) {
					jokerJson = null;
				} else {
					jokerJson = json.optJSONObject("joker");
				}

				JokerLoteria joker;
				if(jokerJson != null) {
					String jokerGameId;
					if(jokerJson.isNull("gameid")) {
						jokerGameId = "";
					} else {
						jokerGameId = jokerJson.optString("gameid");
					}

					String relatedDrawId;
					if(jokerJson.isNull("relsorteoid_asociado")) {
						relatedDrawId = "";
					} else {
						relatedDrawId = jokerJson.optString("relsorteoid_asociado");
					}

					String jokerCombination;
					if(jokerJson.isNull("combinacion")) {
						jokerCombination = "";
					} else {
						jokerCombination = jokerJson.optString("combinacion");
					}

					String jokerJackpot;
					if(jokerJson.isNull("bote_joker")) {
						jokerJackpot = "";
					} else {
						jokerJackpot = jokerJson.optString("bote_joker");
					}

					String active;
					if(jokerJson.isNull("activo")) {
						active = "";
					} else {
						active = jokerJson.optString("activo");
					}

					joker = new JokerLoteria(jokerGameId, relatedDrawId, jokerCombination, jokerJackpot, active);
				} else {
					joker = null;
				}

				JSONObject millionJson;
				if(json.isNull("millon")) {
					millionJson = null;
				} else {
					millionJson = json.optJSONObject("millon");
				}

				EuromillonesBet millionBet;
				if(millionJson != null) {
					String betGameId;
					if(millionJson.isNull("gameid")) {
						betGameId = "";
					} else {
						betGameId = millionJson.optString("gameid");
					}

					String relatedDrawId;
					if(millionJson.isNull("relsorteoid_asociado")) {
						relatedDrawId = "";
					} else {
						relatedDrawId = millionJson.optString("relsorteoid_asociado");
					}

					String betCombination;
					if(millionJson.isNull("combinacion")) {
						betCombination = "";
					} else {
						betCombination = millionJson.optString("combinacion");
					}

					// Commas in the combination become " | ", so "12,34" gives "12 | 34".
					betCombination = betCombination.replace(",", " | ");
					String amount;
					if(millionJson.isNull("importe")) {
						amount = "";
					} else {
						amount = millionJson.optString("importe");
					}

					String active;
					if(millionJson.isNull("activo")) {
						active = "";
					} else {
						active = millionJson.optString("activo");
					}

					millionBet = new EuromillonesBet(betGameId, relatedDrawId, betCombination, amount, active);
				} else {
					millionBet = null;
				}

				JSONObject millionScrutinyJson;
				if(json.isNull("escrutinio_millon")) {
					millionScrutinyJson = null;
				} else {
					millionScrutinyJson = json.optJSONObject("escrutinio_millon");
				}

				EscrutinioMillonEuromillones millionScrutiny;
				if(millionScrutinyJson != null) {
					String type;
					if(millionScrutinyJson.isNull("tipo")) {
						type = "";
					} else {
						type = millionScrutinyJson.optString("tipo");
					}

					String winners;
					if(millionScrutinyJson.isNull("ganadores")) {
						winners = "";
					} else {
						winners = millionScrutinyJson.optString("ganadores");
					}

					String prize;
					if(millionScrutinyJson.isNull("premio")) {
						prize = "";
					} else {
						prize = millionScrutinyJson.optString("premio");
					}

					String order;
					if(millionScrutinyJson.isNull("orden_escrutinio")) {
						order = "";
					} else {
						order = millionScrutinyJson.optString("orden_escrutinio");
					}

					// The "millon" scrutiny has no "ganadores_eu" key here, so an empty string
					// fills that slot and the order goes last.
					millionScrutiny = new EscrutinioMillonEuromillones(type, winners, prize, "", order);
				} else {
					millionScrutiny = null;
				}

				JSONObject rainJson;
				if(json.isNull("lluvia")) {
					rainJson = null;
				} else {
					rainJson = json.optJSONObject("lluvia");
				}

				EuromillonesBet rainBet;
				if(rainJson != null) {
					String betGameId;
					if(rainJson.isNull("gameid")) {
						betGameId = "";
					} else {
						betGameId = rainJson.optString("gameid");
					}

					String relatedDrawId;
					if(rainJson.isNull("relsorteoid_asociado")) {
						relatedDrawId = "";
					} else {
						relatedDrawId = rainJson.optString("relsorteoid_asociado");
					}

					String betCombination;
					if(rainJson.isNull("combinacion")) {
						betCombination = "";
					} else {
						betCombination = rainJson.optString("combinacion");
					}

					// Same comma replacement as for the "millon" combination.
					betCombination = betCombination.replace(",", " | ");
					String amount;
					if(rainJson.isNull("importe")) {
						amount = "";
					} else {
						amount = rainJson.optString("importe");
					}

					String active;
					if(rainJson.isNull("activo")) {
						active = "";
					} else {
						active = rainJson.optString("activo");
					}

					rainBet = new EuromillonesBet(betGameId, relatedDrawId, betCombination, amount, active);
				} else {
					rainBet = null;
				}

				JSONObject rainScrutinyJson;
				if(json.isNull("escrutinio_lluvia")) {
					rainScrutinyJson = null;
				} else {
					rainScrutinyJson = json.optJSONObject("escrutinio_lluvia");
				}

				EscrutinioMillonEuromillones rainScrutiny = null;
				if(rainScrutinyJson != null) {
					String type;
					if(rainScrutinyJson.isNull("tipo")) {
						type = "";
					} else {
						type = rainScrutinyJson.optString("tipo");
					}

					String winners;
					if(rainScrutinyJson.isNull("ganadores")) {
						winners = "";
					} else {
						winners = rainScrutinyJson.optString("ganadores");
					}

					String prize;
					if(rainScrutinyJson.isNull("premio")) {
						prize = "";
					} else {
						prize = rainScrutinyJson.optString("premio");
					}

					String winnersEu;
					if(rainScrutinyJson.isNull("ganadores_eu")) {
						winnersEu = "";
					} else {
						winnersEu = rainScrutinyJson.optString("ganadores_eu");
					}

					String order;
					if(rainScrutinyJson.isNull("orden_escrutinio")) {
						order = "";
					} else {
						order = rainScrutinyJson.optString("orden_escrutinio");
					}

					// Unlike the "millon" scrutiny, the "lluvia" one also reads "ganadores_eu".
					rainScrutiny = new EscrutinioMillonEuromillones(type, winners, prize, winnersEu, order);
				}

				JSONArray jokerScrutinyArray;
				if(json.isNull("escrutinio_joker")) {
					jokerScrutinyArray = null;
				} else {
					jokerScrutinyArray = json.optJSONArray("escrutinio_joker");
				}

				ArrayList<EscrutinioGanador> jokerScrutiny = new ArrayList<>();
				if(jokerScrutinyArray != null) {
					for(int index = 0; index < jokerScrutinyArray.length(); ++index) {
						JSONObject entry = (JSONObject)jokerScrutinyArray.get(index);
						String type;
						if(entry.isNull("tipo")) {
							type = "";
						} else {
							type = entry.optString("tipo");
						}

						String prize;
						if(entry.isNull("premio")) {
							prize = "";
						} else {
							prize = entry.optString("premio");
						}

						String winners;
						if(entry.isNull("ganadores")) {
							winners = "";
						} else {
							winners = entry.optString("ganadores");
						}

						String order;
						if(entry.isNull("orden_escrutinio")) {
							order = "";
						} else {
							order = entry.optString("orden_escrutinio");
						}

						// Joker entries have no category or "ganadores_eu", so those slots are
						// empty and the scrutiny order goes in the last slot.
						jokerScrutiny.add(new EscrutinioGanador(type, "", prize, winners, "", order));
					}
				}

				JSONArray matchesArray;
				if(json.isNull("partidos")) {
					matchesArray = null;
				} else {
					matchesArray = json.optJSONArray("partidos");
				}

				ArrayList<PartidoLoteria> matches = new ArrayList<>();
				if(matchesArray != null) {
					for(int index = 0; index < matchesArray.length(); ++index) {
						JSONObject entry = (JSONObject)matchesArray.get(index);
						String home;
						if(entry.isNull("local")) {
							home = "";
						} else {
							home = entry.optString("local");
						}

						String away;
						if(entry.isNull("visitante")) {
							away = "";
						} else {
							away = entry.optString("visitante");
						}

						String sign;
						if(entry.isNull("signo")) {
							sign = "";
						} else {
							sign = entry.optString("signo");
						}

						String date;
						if(entry.isNull("fecha")) {
							date = "";
						} else {
							date = entry.optString("fecha");
						}

						String score;
						if(entry.isNull("marcador")) {
							score = "";
						} else {
							score = entry.optString("marcador");
						}

						// Each match needs all five strings in home, away, sign, date, score
						// order.
						matches.add(new PartidoLoteria(home, away, sign, date, score));
					}
				}

				String season;
				if(json.isNull("temporada")) {
					season = "";
				} else {
					season = json.optString("temporada");
				}

				String matchday;
				if(json.isNull("jornada")) {
					matchday = "";
				} else {
					matchday = json.optString("jornada");
				}

				String choose8;
				if(json.isNull("elige8")) {
					choose8 = "";
				} else {
					choose8 = json.optString("elige8");
				}

				// Arguments follow the constructor's order: refunds comes before combinationText,
				// and tenthPrice comes after rainScrutiny.
				result = new LoteriaGanador(drawId, drawDate, weekDay, gameId, year, name, place, drawNumber, jackpotPrize, cdc, bets, collection, combination, refunds, combinationText, prizes, jackpotFund, scrutiny, millionBet, millionScrutiny, rainBet, rainScrutiny, tenthPrice, joker, jokerScrutiny, matches, season, matchday, choose8);
			} catch (JSONException e) {
				// Any JSONException discards everything parsed so far and yields null.
				e.printStackTrace();
				result = null;
			}
		}

		return result;
	}

	@Override
	public final List findAll(String query) {
		return null;
	}
}
