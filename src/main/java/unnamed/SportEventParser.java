/*
 * Turns a live-narration JSON response into a news article model. openStream parses the response
 * envelope and collects goal scorers, the referee and the commentators. It turns each commentary
 * into a Comentario through parseCommentary, then places the editorial title, entry, SEO text,
 * intro and main multimedia around them. Editorial and commentary bodies go through
 * parseContentBlocks, which hands each block to parseBlock; parseBlock maps the block's type
 * string to a content element and sends unknown types to CmsParser. The instance field itemIndex
 * is shared by every parseBlock call, so element positions keep counting across all blocks parsed
 * by one parser object, while the static helpers hold no state.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaGraphic;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public final class SportEventParser extends AppUtils4 {

	/**
	 * Running 1-based position counter: parseBlock increments it once per element it returns and
	 * stamps that element with the new value, so positions continue across calls on the same
	 * instance; no method here resets it.
	 */
	public int itemIndex = 0;


	/**
	 * Builds a NewsDetail from the fields parseEventInfo stores on a ContentItem, and returns null
	 * for a null item. The main multimedia is chosen by priority: a video provider wins over a
	 * graphic, which wins over a plain image URL, and with none of the three the detail gets no
	 * multimedia. Each branch registers exactly one entry and makes it the main key, so
	 * multimediaKeys holds one element or stays unset.
	 */
	public static NewsDetail createArticle(ContentItem item, String code) {
		if (item != null) {
			NewsDetail detail = new NewsDetail(item);
			detail.setCode(code);

			if (!TextUtils.isEmpty(item.getLastUpdate())) {
				detail.setLastUpdate(item.getLastUpdate());
			}

			ArrayList<String> multimediaKeys = new ArrayList<>();
			AbstractMap multimedia = new LinkedHashMap<>();

			if (!TextUtils.isEmpty(item.getVideoProvider())) {
				MultimediaVideo video = new MultimediaVideo();
				video.setAutoplay(true);
				video.setVideoProvider(item.getVideoProvider());
				video.setVideoId(item.getVideoId());
				video.setTitle(item.getImageDescription());

				multimedia.put(item.getVideoId(), video);
				detail.setMultimedia(multimedia);
				detail.setHasVideo(true);
				multimediaKeys.add(item.getVideoId());
				detail.setMultimediaKeys(multimediaKeys);
				detail.setMainMultimediaKey(item.getVideoId());
			} else if (!TextUtils.isEmpty(item.getGraphic())) {
				MultimediaGraphic graphic = new MultimediaGraphic();
				// The graphic field holds entity-encoded HTML; buildEmbed decodes it and picks its
				// src, falling back to the item's image URL, and an empty author is passed because
				// the item carries no graphic author.
				EmbedData embed = buildEmbed(item.getGraphic(), item.getImageUrl(), item.getImageDescription(), "");
				graphic.setGraphic(embed.embedIframe);
				graphic.setUrl(embed.embedSrc);
				graphic.setTitle(embed.embedCaption);
				graphic.setAuthor(embed.embedAuthor);

				multimedia.put("1", graphic);
				detail.setMultimedia(multimedia);
				multimediaKeys.add("1");
				detail.setMultimediaKeys(multimediaKeys);
				detail.setMainMultimediaKey("1");
			} else if (!TextUtils.isEmpty(item.getImageUrl())) {
				ConfigModel image = new ConfigModel();
				image.setImageUrl(item.getImageUrl());
				image.description = item.getImageDescription();
				// The image box size is fixed at 1240 by 698 whatever the source image's size is.
				image.height = 698;
				image.width = 1240;
				image.setPosition("Vertical");

				multimedia.put("MultimediaLive", image);
				detail.setMultimedia(multimedia);
				multimediaKeys.add("MultimediaLive");
				detail.setMultimediaKeys(multimediaKeys);
				detail.setMainMultimediaKey("MultimediaLive");
			}

			if (!TextUtils.isEmpty(item.getCodeComments())) {
				detail.setCodeComments(item.getCodeComments());
			}

			// Authors are stored as "name;location" entries separated by ";;"
			if (!TextUtils.isEmpty(item.getAuthor())) {
				ArrayList<FirmaItem> signatures = new ArrayList<>();
				// Example: "A;X;;B" splits into "A;X" and "B", giving a signature named A located
				// at X and one named B with no location; a trailing ";;" adds nothing because
				// String.split drops trailing empty strings.
				for (String author : item.getAuthor().split(";;")) {
					FirmaItem signature = new FirmaItem();
					String[] parts = author.split(";");
					signature.setName(parts[0]);
					if (parts.length > 1) {
						signature.setLocation(parts[1]);
					}
					signatures.add(signature);
				}
				detail.setSignatures(signatures);
			}

			return detail;
		}

		return null;
	}


	/**
	 * Decodes four HTML entities, then picks the embed url. For graphic "&lt;img
	 * src=&quot;a.png&quot;&gt;" the html is <img src="a.png"> and the url is "a.png". The
	 * undecoded graphic is passed alongside the decoded html.
	 */
	public static EmbedData buildEmbed(String graphic, String url, String title, String author) {
		// replaceAll takes regex patterns, but none of these four contains a regex metacharacter,
		// so each is replaced literally. graphic must be non-null: createArticle checks it with
		// isEmpty first, and parseBlock passes optString results that default to "".
		String html = graphic.replaceAll("&quot;", "\"").replaceAll("&lt;", "<").replaceAll("&gt;", ">")
				.replaceAll("&#039;", "'");
		String embedUrl;

		if (!TextUtils.isEmpty(html)) {
			// Take the image source; without a url the iframe source wins over it
			Matcher matcher = Pattern.compile("<img.*?src=[\"]*([^\"]*)").matcher(html);
			if (matcher.find()) {
				embedUrl = matcher.group(1);
			} else {
				embedUrl = null;
			}

			if (TextUtils.isEmpty(url)) {
				Matcher iframeMatcher = Pattern.compile("<iframe.*?src=[\"]*([^\"]*)").matcher(html);
				if (iframeMatcher.find()) {
					embedUrl = iframeMatcher.group(1);
				}
			}

			// With neither an image nor an iframe source found, the passed url is used; for
			// example graphic "<p>x</p>" with url "u" yields "u", and an empty url stays empty.
			if (embedUrl == null) {
				embedUrl = url;
			}
		} else {
			embedUrl = url;
		}

		// Both the decoded html and the raw graphic are kept; the last argument is passed as null.
		return new EmbedData(embedUrl, html, graphic, title, author, null);
	}


	/**
	 * Converts one content block into its element list. The result is null only when the fallback
	 * CmsParser finds nothing; a known type that yields nothing, such as an "ivoox" block with an
	 * empty id, returns an empty list, and parseContentBlocks treats these two outcomes
	 * differently. Width and height default to 560 and 315 when the block lacks them.
	 */
	public final ArrayList<ContentElement> parseBlock(JSONArray jMultimedia, JSONObject block) {
		String intro = block.optString("content");
		String url = block.optString("url");
		String id = block.optString("id");
		String type = block.optString("type");
		String videoProvider = block.optString("videoProvider");
		int width = block.optInt("width",560);
		int height = block.optInt("height",315);
		String channel;
		JSONArray jContent;
		ArrayList<ContentElement> items = new ArrayList<>();

		switch (type) {

			case "image-reference":
			case "image-external":

				ConfigModel bmi = null;

				if (!url.isEmpty()) {
					bmi = new ConfigModel(url);
				} else {
					bmi = new ConfigModel();
				}

				// Finds the multimedia entry whose id matches the block id. The loop does not stop
				// at the first match, so a later entry with the same id overwrites width, height,
				// description and clips. Without a match the model keeps only the url, or nothing
				// at all.
				if (jMultimedia != null && jMultimedia.length() > 0) {

					JSONObject jMedia;

					for (int k=0; k<jMultimedia.length(); k++) {

						jMedia = jMultimedia.optJSONObject(k);

						if (TextUtils.equals(jMedia.optString("id", ""), id)) {

							JSONArray jClipUrls = jMedia.optJSONArray("clipUrls");

							bmi.width = jMedia.optInt("width", 560);
							bmi.height = jMedia.optInt("height", 315);
							bmi.description = jMedia.optString("description");

							ArrayList<Clip> clippings;
							if (jClipUrls != null) {
								clippings = new ArrayList<>();
								JSONObject jClipping;
								for (int i=0; i<jClipUrls.length(); i++) {
									jClipping = jClipUrls.optJSONObject(i);
									// Each Clip keeps only the url and the size, which is 0 when
									// absent; its other fields are left empty.
									Integer size = jClipping.optInt("size", 0);
									String clipUrl = jClipping.optString("url");
									Clip clipping = new Clip(null, clipUrl, 0, 0, null, size, null);
									clippings.add(clipping);
								}
								bmi.setClipUrls(clippings);
							}
						}
					}
				}

				items.add(bmi);

				break;

			case "ivoox":

				// The audio player URL is built from the id alone, and nothing is added when the
				// id is empty.
				if (!id.isEmpty()) {
					String ivooxAudioUrl = "https://www.ivoox.com/player_ej_" + id + "_4_1.html?c1=ff0000";
					EmbedData iv4hElement = new EmbedData(ivooxAudioUrl, null);
					items.add(iv4hElement);
				}

				break;

			case "qualifio":

				id = block.optString("id");
				// Here width and height stay strings, so a percentage such as the default "100%"
				// survives; the default height is "1200".
				String qualifioWidth = block.optString("width", "100%");
				String qualifioHeight = block.optString("height", "1200");

				QualifioBlock cmi = new QualifioBlock(id);
				cmi.width = qualifioWidth;
				cmi.height = qualifioHeight;

				items.add(cmi);

				break;

			case "webview_player":
				EmbedData eiElement = new EmbedData(url, null);
				items.add(eiElement);

				break;

			case "facebook-post":
				// The block url is appended to the plugin query as it stands, and the element is
				// an inline iframe with EmbedData's url left null.
				String fbHtml = "<iframe src=\"https://www.facebook.com/plugins/post.php?"
						+ url + "\"  width=\"100%\" height=\"274\" style=\"border:none;overflow:hidden\" " +
						"scrolling=\"no\" frameborder=\"0\" " +
						"allowTransparency=\"true\" allow=\"encrypted-media\"></iframe>";

				EmbedData fpElement = new EmbedData(null, fbHtml);
				items.add(fpElement);

				break;

			case "facebook-video":
				String videoPlayerHtml = "<iframe src=\"https://www.facebook.com/plugins/video.php?href="
						+ url + "\" width=\"100%\" height=\"330\" " +
						"style=\"border:none;overflow:hidden\" ></iframe>";

				EmbedData fvElement = new EmbedData(null, videoPlayerHtml);
				items.add(fvElement);

				break;

			case "playbuzz":
				// playbuzzId is set only for a non-empty data-id; both flags default to false when
				// missing.
				String dataId = block.optString("data-id");
				boolean showInfo = block.optBoolean("data-show-info");
				boolean showShare = block.optBoolean("data-show-share");

				PlayBuzzBlock pbElement = new PlayBuzzBlock();

				if (!dataId.isEmpty()) {
					pbElement.playbuzzId = dataId;
				}

				pbElement.showShare = showShare;
				pbElement.showInfo = showInfo;

				items.add(pbElement);

				break;

			case "cita":
				QuoteBlock qElement = new QuoteBlock();
				items.add(qElement);

				break;

			case "subheadline":
				HeadingBlock smiElement = new HeadingBlock(3);
				smiElement.text = intro;
				items.add(smiElement);

				break;

			case "twitter":
				CountedName twiElement = new CountedName(id);
				items.add(twiElement);

				break;

			case "twitch":
				id = block.optString("id");
				channel = block.optString("channel");
				String attribute = null;

				// A video id takes precedence over a channel; with neither, no element is added
				// and the returned list stays empty.
				if (!TextUtils.isEmpty(id)) {
					attribute = LogUtils.concat2Builder("video=", id);
				} else if (!TextUtils.isEmpty(channel)) {
					attribute = LogUtils.concat2Builder("channel=", channel);
				}

				if (attribute != null) {
					String twitchUrl = "https://player.twitch.tv/?parent=www.sportsdaily.example&" + attribute;
					EmbedData elementMedia = new EmbedData(twitchUrl, null);
					items.add(elementMedia);
				}

				break;


			case "dailymotion":
				DailymotionBlock imnElement = new DailymotionBlock();
				imnElement.src = url;
				imnElement.videoId = id;

				items.add(imnElement);

				break;

			case "instagram":
				// The post URL is built from the block id, and the element id is set to 0.
				String instagramUrl = LogUtils.concat2Builder("https://www.instagram.com/p/", id);
				InstagramBlock statusEmbed = new InstagramBlock();
				statusEmbed.setId(0);
				statusEmbed.url = instagramUrl;
				items.add(statusEmbed);

				break;

			case "youtube":
				VideoEmbed yvmElement = new VideoEmbed(0);

				yvmElement.height = height;
				yvmElement.width = width;
				yvmElement.videoId = id;

				items.add(yvmElement);

				break;

			case "mediapro-video":

				String mediaserverUrl = LogUtils.concat3Builder("https://playerclipslaliga.tv/embed?media=", id,
						"&user=YOUR_PLAYER_USER_ID");

				MediaproBlock MpgElement = new MediaproBlock();
				MpgElement.url = mediaserverUrl;
				MpgElement.videoId = id;

				items.add(MpgElement);

				break;

			case "video-reference":
			case "video-embed":
				String mediaproUrl = LogUtils.concat3Builder("https://playerclipslaliga.tv/embed?media=", id,
						"&user=YOUR_PLAYER_USER_ID");

				// The provider comparison ignores case. A provider other than the four handled
				// leaves the list empty. Every branch except the first also requires a non-empty
				// id.
				if (videoProvider.equalsIgnoreCase("mediapro")) {
					if (!mediaproUrl.isEmpty()) {
						MediaproBlock mixMediaElement = new MediaproBlock();
						mixMediaElement.url = mediaproUrl;

						items.add(mixMediaElement);
					}
				} else if (videoProvider.equalsIgnoreCase("kaltura")) {
					if (!id.isEmpty()) {
						MultimediaVideo sampVideo = new MultimediaVideo();
						sampVideo.setVideoId(id);
						sampVideo.setTitle("");
						sampVideo.setProvider(videoProvider);

						items.add(sampVideo);
					}
				} else if (videoProvider.equalsIgnoreCase("youtube")) {
					if (!id.isEmpty()) {
						VideoEmbed embedVideo = new VideoEmbed(0);

						embedVideo.height = height;
						embedVideo.width = width;
						embedVideo.videoId = id;

						items.add(embedVideo);
					}
				} else if (videoProvider.equalsIgnoreCase("dailymotion")) {
					if (!id.isEmpty()) {
						DailymotionBlock dmImage = new DailymotionBlock();
						dmImage.height = height;
						dmImage.width = width;
						dmImage.videoId = id;

						items.add(dmImage);
					}
				}

				break;

			case "graph-reference":
				// A block with its own url is embedded directly. Otherwise each multimedia entry
				// with the matching id goes through buildEmbed, so two entries sharing an id
				// produce two elements.
				if (!url.isEmpty()) {
					EmbedData embedElement = new EmbedData(url, null);
					items.add(embedElement);
				} else {
					if (jMultimedia != null && jMultimedia.length() > 0) {
						for (int i = 0; i < jMultimedia.length(); i++) {
							JSONObject jImageGraph = jMultimedia.optJSONObject(i);
							if (jImageGraph != null) {
								String jId = jImageGraph.optString("id", "");
								if (TextUtils.equals(jId, id)) {
									String jUrlImage = jImageGraph.optString("graphic", "");
									String jUrlRedirect = jImageGraph.optString("url", "");
									String jTitle = jImageGraph.optString("titulo", "");
									String jAuthor = jImageGraph.optString("autor", "");
									EmbedData diElement = buildEmbed(jUrlImage, jUrlRedirect, jTitle, jAuthor);
									items.add(diElement);
								}
							}
						}
					}
				}

				break;

			case "unorderlist":
			case "orderlist":
				ArrayList<String> lItems = new ArrayList<>();
				// Each list entry is an object whose "content" string becomes one line; with no
				// content array nothing is added and an empty list is returned.
				jContent = block.optJSONArray("content");

				if (jContent != null) {
					for (int i=0; i<jContent.length(); i++) {
						lItems.add(jContent.optJSONObject(i).optString("content"));
					}

					BulletList liElement;
					// The unordered type becomes a NamedFailure and the ordered one an
					// OrderedListBlock; both are filled through the shared BulletList items field.
					if (type.equals("unorderlist")) {
						liElement = new NamedFailure(null);
					} else {
						liElement = new OrderedListBlock(null);
					}
					liElement.items = lItems;
					items.add(liElement);
				}

				break;

			case "triton":
				TritonBlock tEmbed = new TritonBlock(url);
				items.add(tEmbed);
				break;
			
			case "cuonda":
				EmbedData elemCuonda = new EmbedData(url, null);
				// The block type is kept as the embed subtype; the other URL embeds built here
				// leave it unset.
				elemCuonda.embedSubtype=type;
				items.add(elemCuonda);
				break;

			case "paragraph":

				IntegerStringHolder ciElement = new IntegerStringHolder(intro);
				items.add(ciElement);

				break;

			case "acast":

				EmbedHtmlData podcastTag = new EmbedHtmlData(url);
				items.add(podcastTag);

				break;

			case "snippet-keyblock":
				// Yields two elements: a start marker holding title and byline, then a key-points
				// block whose single entry is the block's content text.
				String sktitle = block.optString("title");
				String skbyline = block.optString("byline");

				ArrayList<String> itemList = new ArrayList<>();
				itemList.add(intro);

				ListStartElement choiceEl = new ListStartElement(sktitle, skbyline);
				items.add(choiceEl);
				KeyPointsBlock keyPointsElement = new KeyPointsBlock();
				keyPointsElement.keys = itemList;
				items.add(keyPointsElement);

				break;
			case "snippet-card":
				// Same two-element shape as the key block: a card start marker, then a card item
				// whose single description is the content text.
				String textTitle = block.optString("title");
				String textByline = block.optString("byline");

				ArrayList<String> textitemList = new ArrayList<>();
				textitemList.add(intro);

				CardStartElement text3El = new CardStartElement(textTitle, textByline);
				items.add(text3El);
				CardItemBlock resultData = new CardItemBlock(0);
				resultData.descriptions = textitemList;
				items.add(resultData);

				break;
			default:
				// Unknown types go to CmsParser. Multimedia is first attached to a scratch
				// article, and that article is passed on only when it gained at least one entry,
				// otherwise null is passed. items is set to a fresh list before parsing because
				// the results are read back from it, and an empty result becomes null.
				CmsParser cmsParser = new CmsParser(true, false);

				Article2 article = new Article2();
				cmsParser.attachMultimedia(article, jMultimedia);

				Article2 blockArticle = article.getMultimedia().size() <= 0 ? null : article;
				cmsParser.items = new ArrayList<>();
				cmsParser.parseBlock(blockArticle, 0, block, null, null, null);

				if (cmsParser.items.size() > 0) {
					items = cmsParser.items;
				} else {
					items = null;
				}

				break;
		}

		// Example: with itemIndex at 4 and two returned elements, they get positions 5 and 6, and
		// the counter ends at 6.
		if (items != null) {
			ContentElement item;
			for (int i=0; i<items.size(); i++) {
				itemIndex++;
				item = items.get(i);
				item.setPosition(itemIndex);
			}
		}


		return items;
	}


	/**
	 * Parses the normalizedText array under keyReference and inserts the resulting elements at the
	 * front of bodyElements, in their parsed order. The object is read from renderedObject
	 * whenever that is non-null, with no fallback to editorialObject when the key is missing
	 * there. editorialObject must be non-null when renderedObject is null.
	 */
	public final void addNormalizedText(String keyReference, JSONObject renderedObject, JSONObject editorialObject,
								   ArrayList<ContentElement> bodyElements) {

		JSONObject jEditorialElement;

		if (renderedObject != null) {
			jEditorialElement = renderedObject.optJSONObject(keyReference);
		} else {
			jEditorialElement = editorialObject.optJSONObject(keyReference);
		}

		if (jEditorialElement != null) {
			JSONArray jEditorialBody = jEditorialElement.optJSONArray("normalizedText");

			if (jEditorialBody != null && jEditorialBody.length() > 0) {

				// Example: with bodyElements [c1, c2] and parsed elements [a, b], the list becomes
				// [a, b, c1, c2].
				int insertionIndex = 0;

				JSONObject jContentBlock;
				ArrayList<ContentBlock> contentBlocks;

				for (int i=0; i<jEditorialBody.length(); i++) {
					jContentBlock = jEditorialBody.optJSONObject(i);
					if (jContentBlock != null) {
						// jEditorialElement is passed as the parent, so its multimedia array
						// serves every block in the array.
						contentBlocks = parseContentBlocks(jContentBlock, jEditorialElement);

						for (ContentBlock block : contentBlocks) {
							if (block.elements != null) {
								for (ContentElement oItem : block.elements) {
									// For the title key, HeadingBlock items (what parseBlock
									// makes for a subheadline) become headlines with an empty
									// headband. For the entry key, IntegerStringHolder items
									// become prioritized labels. Everything else is inserted as
									// parsed.
									if (keyReference.equals("editorialTitle") && oItem instanceof HeadingBlock) {
										String text = ((HeadingBlock) oItem).text;
										HeadlineContent titleElement = new HeadlineContent(text, "");
										bodyElements.add(insertionIndex, titleElement);
									} else if (keyReference.equals("editorialEntry") && oItem instanceof IntegerStringHolder) {
										String headband = ((IntegerStringHolder) oItem).text;
										Integer signatureId = ((IntegerStringHolder) oItem).priority;
										PrioritizedLabel storeElement = new PrioritizedLabel(headband, signatureId);
										bodyElements.add(insertionIndex, storeElement);
									} else {
										bodyElements.add(insertionIndex, oItem);

									}

									insertionIndex += 1;

								}
							}
						}
					}
				}
			}
		}
	}


	/**
	 * Builds one Comentario from a commentary object and appends it to commentaries. Nothing is
	 * appended when the object is null, parsing throws, or the result has no blocks. mapAuthors is
	 * the commentator list openStream built from the narration head and is only read here.
	 */
	public final void parseCommentary(boolean isSimple, HashMap<String, String> hEmbed, ArrayList<Person> mapAuthors,
								 ArrayList<Comentario> commentaries, JSONObject jCommentary) {

		String text;
		ArrayList<ContentBlock> tElements = null;


		if (jCommentary != null) {

			String commentaryId = jCommentary.optString("id");
			text = jCommentary.optString("commentary");
			String time = jCommentary.optString("timePublished", "");
			String moment = jCommentary.optString("momentAction", "");
			boolean isEmphasized = jCommentary.optBoolean("outstanding");
			boolean isPinned = jCommentary.optBoolean("anclado");

			JSONObject jAuthor = jCommentary.optJSONObject("commentator");

			Person aItem = new Person();

			// Without a commentator object, the Person gets no name, role or position from this
			// method.
			if (jAuthor != null) {
				aItem.setName(jAuthor.optString("name"));
				aItem.setRole(jAuthor.optString("role"));
				
				boolean found = false;
				Person authorItem;
				// The position is the index of the first commentator with the same name. Example:
				// with commentators [A, B] and the name B, the position is 1, and a name absent
				// from the list gives -1.
				for (int i=0; !found && i<mapAuthors.size(); i++) {
					authorItem = mapAuthors.get(i);
					found = aItem.getName().equals(authorItem.getName());
					if (!found) {
						continue;
					}
					aItem.setPosition(i);
				}

				if (!found) {
					aItem.setPosition(-1);
				}
			}

			String icon = jCommentary.optString("type", "");

			JSONObject jCommentaryPhase;
			jCommentaryPhase = jCommentary.optJSONObject("period");
			if (jCommentaryPhase != null) {

				NamedItem pItem = new NamedItem();
				String phaseId = jCommentary.optString("id");
				String phaseName = jCommentary.optString("name");

				pItem.setId(phaseId);
				pItem.setName(phaseName);
			}

			try {

				// In simple mode a structured content array is preferred. When it parses to no
				// blocks, or outside simple mode, the commentary HTML text is split into blocks
				// using hEmbed and the shared validation rules.
				if (isSimple && jCommentary.optJSONArray("content") != null) {
					ArrayList<ContentBlock> contentBlocks = parseContentBlocks(jCommentary, jCommentary);
					if (contentBlocks.isEmpty()) {
						tElements = AppUtils2.parseHtmlElements(text, hEmbed, SpanishTextUtils.htmlValidations, true);
					} else {
						tElements = contentBlocks;	
					}
				} else {
					tElements = AppUtils2.parseHtmlElements(text, hEmbed, SpanishTextUtils.htmlValidations, true);
				}
			} catch (NullPointerException | IOException | ParserConfigurationException | TransformerException |
					ConcurrentModificationException | SAXException e) {
				// Any of these exceptions leaves tElements null, so the commentary is dropped
				// instead of being added half-built.
				e.printStackTrace();
			}

			// When two neighbouring blocks each hold only an InstagramBlock with the same url, the
			// first of the pair is removed. A run of three equal embeds keeps only the last.
			if (tElements != null && tElements.size() > 1) {
				ArrayList<ContentBlock> itemsEquals = new ArrayList<>();
				for (int j=0; j<tElements.size()-1; j++) {
					List<ContentElement> jbox = tElements.get(j).elements;
					List<ContentElement> jbox2 = tElements.get(j + 1).elements;
					if (jbox != null && jbox2 != null &&
							jbox.size() == 1 && jbox2.size() == 1) {
						if (jbox.get(0) instanceof InstagramBlock &&
								jbox2.get(0) instanceof InstagramBlock) {
							InstagramBlock elBox = (InstagramBlock) jbox.get(0);
							InstagramBlock elBox2 = (InstagramBlock) jbox2.get(0);
							if (TextUtils.equals(elBox.url, elBox2.url)) {
								itemsEquals.add(tElements.get(j));
							}
						}
					}
				}
				if (!itemsEquals.isEmpty()) {
					// Removal waits until the scan ends, so each pair comparison runs on indices
					// that have not shifted.
					tElements.removeAll(itemsEquals);
				}
			}

			if (tElements != null && !tElements.isEmpty()) {
				// The momentAction value becomes the displayed time, and the type string is stored
				// both as the icon and as the type.
				Comentario cItem = new Comentario();

				cItem.setId(commentaryId);
				cItem.setTexto(tElements);
				cItem.setHora(moment);
				cItem.setNarrador(aItem);
				cItem.setIcono(icon);
				cItem.setDestacado(isEmphasized);
				cItem.setPinned(isPinned);
				cItem.setType(icon);

				commentaries.add(cItem);
			}
		}

	}


	/**
	 * With isSimple set, builds a ContentItem from the event object, filling the editorial fields
	 * createArticle later reads; jEventTitle must then be non-null. Otherwise returns a bare
	 * NewsArticle that carries only the referee.
	 */
	public static NewsArticle parseEventInfo(JSONObject jEventTitle, String referee, boolean isSimple) {
		NewsArticle nItem;
		if (isSimple) {
			ContentItem ciItem = new ContentItem();

			// The event id falls back to "_id" when "eventId" is missing.
			String eventId = jEventTitle.optString("eventId", jEventTitle.optString("_id"));
			String eventName = jEventTitle.optString("name");
			String eventDescription = jEventTitle.optString("description");
			String eventSection = jEventTitle.optString("section");
			String eventLastUpdate = jEventTitle.optString("lastUpdate");
			String codeComments = jEventTitle.optString("codeComments");

			ciItem.setId(eventId);
			ciItem.setName(eventName);
			ciItem.setDesc(eventDescription);
			ciItem.setSection(eventSection);
			ciItem.setLastUpdate(eventLastUpdate);

			JSONObject jEditorialInfo = jEventTitle.optJSONObject("editorialInfo");

			if (jEditorialInfo != null) {
				// Editorial values replace the top-level description and section only when
				// present, because the current value is passed as the default.
				eventDescription = jEditorialInfo.optString("tituloSEO", eventDescription);
				eventSection = jEditorialInfo.optString("sectionPrettyName", eventSection);

				ciItem.setDesc(eventDescription);
				ciItem.setSection(eventSection);

				JSONArray jSubtitles = jEditorialInfo.optJSONArray("subtitulos");

				ArrayList<Subtitle> newsSubtitles = new ArrayList<>();
				Subtitle subItem;
				JSONObject jSubItem;

				if (jSubtitles != null) {
					for (int i=0; i<jSubtitles.length(); i++) {
						jSubItem = jSubtitles.optJSONObject(i);

						subItem = null;

						// Null subtitle entries are skipped, so the list can be shorter than the
						// array; it is set even when empty.
						if (jSubItem != null) {
							subItem = new Subtitle(null, null, null);
							subItem.text = AppUtils2.optStringOrEmpty("cintillo", jSubItem);
							subItem.title = AppUtils2.optStringOrEmpty("titulo", jSubItem);
							subItem.link = AppUtils2.optStringOrEmpty("enlace", jSubItem);
						}

						if (subItem != null) {
							newsSubtitles.add(subItem);
						}
					}
				}
				ciItem.setSubtitles(newsSubtitles);

				JSONArray jMainBody = jEditorialInfo.optJSONArray("entryText");

				if (jMainBody != null && jMainBody.length() > 0) {
					// Only the first entryText element's content is kept.
					JSONObject jMainBodyElement = jMainBody.optJSONObject(0);
					String text = jMainBodyElement.optString("content");
					ciItem.setEntryText(text);
				}

				JSONObject jEditorialMultimedia = jEditorialInfo.optJSONObject("multimedia");
				if (jEditorialMultimedia != null) {
					String imageUrl = jEditorialMultimedia.optString("url");
					String imageDescription = jEditorialMultimedia.optString("description");
					ciItem.setImageUrl(imageUrl);
					ciItem.setImageDescription(imageDescription);

					String mediaType = jEditorialMultimedia.optString("type");
					// Only "video" and "graphic" add fields beyond url and description;
					// createArticle later prefers the video, then the graphic, then the image.
					if (TextUtils.equals(mediaType, "video")) {
						String videoId = jEditorialMultimedia.optString("id");
						String videoPlayer = jEditorialMultimedia.optString("videoProvider");
						ciItem.setVideoId(videoId);
						ciItem.setVideoProvider(videoPlayer);
					} else if (TextUtils.equals(mediaType, "graphic")) {
						String imageScrapUrl = jEditorialMultimedia.optString("graphic");
						ciItem.setGraphic(imageScrapUrl);
					}
				}

				// The editorial codeComments wins, and the top-level value is used only when the
				// editorial object lacks it.
				ciItem.setCodeComments(jEditorialInfo.optString("codeComments", codeComments));

				JSONArray jSignatures = jEditorialInfo.optJSONArray("signatures");
				if (jSignatures != null) {
					JSONObject jSignature;
					String signatureName;
					String signatureUrl;

					// Signatures are joined into the format createArticle splits: "name" or
					// "name;location", separated by ";;". Example: [{name A, location X}, {name
					// B}] gives "A;X;;B". Entries without a name are skipped even when they have a
					// location.
					String authors = "";
					for (int i=0; i<jSignatures.length(); i++) {
						jSignature = jSignatures.optJSONObject(i);

						if (jSignature != null) {
							signatureName = jSignature.optString("name");
							signatureUrl = jSignature.optString("location");

							if (TextUtils.isEmpty(signatureUrl)) {
							    signatureUrl = "";
                            } else {
							    signatureUrl = LogUtils.concat2Builder(";", signatureUrl);
                            }

							if (!TextUtils.isEmpty(signatureName)) {
								if (!TextUtils.isEmpty(authors)) {
									authors = authors + ";;" + signatureName + signatureUrl;
								} else {
									authors = LogUtils.concat3Builder(authors, signatureName, signatureUrl);
								}
							}
						}
					}

					ciItem.setAuthor(authors);
				}
			}

			nItem = ciItem;
		} else {
			nItem = new NewsArticle();
			nItem.setReferee(referee);
		}

		return nItem;
	}


	/**
	 * Splits a content object into ContentBlocks, each indexed by the list size at its creation.
	 * When "content" is not a non-empty array, the object itself becomes the single block.
	 * Otherwise each entry is parsed as its own block, with multimedia looked up on the parent
	 * first and then on the object.
	 */
	public final ArrayList<ContentBlock> parseContentBlocks(JSONObject jContentObject, JSONObject jContentParent) {
		ArrayList<ContentBlock> contentBlocks = new ArrayList<>();
		ContentBlock contentBlock;

		JSONArray jItems = jContentObject.optJSONArray("content");
		JSONArray jMultimedia = jContentParent.optJSONArray("multimedia");

		if (jItems == null || jItems.length() <= 0) {
			try {
				String intro = jContentObject.optString("content");
				ArrayList<ContentElement> items = parseBlock(jMultimedia, jContentObject);

				// A block that parseBlock cannot render but that has text becomes a single
				// paragraph holder. Otherwise the parsed list is used as it is, even when null or
				// empty, so this block may carry null elements.
				if (!TextUtils.isEmpty(intro) && (items == null || items.isEmpty())) {
					contentBlock = new ContentBlock("", true, contentBlocks.size());
					IntegerStringHolder snElement = new IntegerStringHolder(intro);
					contentBlock.addItem(snElement);
				} else {
					contentBlock = new ContentBlock("", true, contentBlocks.size());
					contentBlock.elements = items;
				}

				contentBlocks.add(contentBlock);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ArrayList<ContentElement> items;
			JSONObject jItem;

			if (jMultimedia == null) {
				jMultimedia = jContentObject.optJSONArray("multimedia");
			}

			for (int i=0; i<jItems.length(); i++) {
				try {
					jItem = jItems.optJSONObject(i);
					contentBlock = new ContentBlock("", true, contentBlocks.size());
					items = parseBlock(jMultimedia, jItem);
					// A null result means the fallback CmsParser found nothing for this entry. The
					// whole content object is then parsed once instead, and if that succeeds
					// iteration stops, so later entries are not parsed.
					if (items != null) {
						contentBlock.elements = items;
						contentBlocks.add(contentBlock);
					} else {
                        items = parseBlock(jMultimedia, jContentObject);
                        if (items != null) {
                            contentBlock.elements = items;
                            contentBlocks.add(contentBlock);
                            break;
                        }
					}
				} catch (Exception e) {
					// An exception skips only the failing entry; later entries are still parsed.
					e.printStackTrace();
				}
			}
		}

		return contentBlocks;
	}


	/**
	 * Maps goal objects to PlayerEvent2 items tagged with the team side. A null or empty array
	 * gives an empty list, never null, and null entries are skipped.
	 */
	public static ArrayList<PlayerEvent2> parseGoals(JSONArray jGoals, boolean isHomeTeam) {
		ArrayList<PlayerEvent2> scorers = new ArrayList<PlayerEvent2>();

		if (jGoals != null && jGoals.length() > 0) {
			JSONObject jGoal;
			PlayerEvent2 sItem;
			JSONObject jType;
			String wholeMatchTime;

			for (int i=0; i<jGoals.length(); i++) {
				jGoal = jGoals.optJSONObject(i);
				if (jGoal != null) {
					sItem = new PlayerEvent2();
					sItem.setName(jGoal.optString("playerFullName"));
					wholeMatchTime = jGoal.optString("matchTime");
					sItem.setMatchTime(wholeMatchTime);

					jType = jGoal.optJSONObject("type");
					if (jType != null) {
						String sName = jType.optString("typeName");
						String sAbbr = jType.optString("abbr");
						sItem.setTypeName(sName);
						sItem.setAbbr(sAbbr);
					}

					sItem.setHomeTeam(isHomeTeam);

					scorers.add(sItem);
				}
			}
		}
		return scorers;
	}



	/**
	 * Appends one multimedia model for the main media object to mainVideos, or nothing when the
	 * object is null. "image" gives a ConfigModel with size (560 by 315 by default), description
	 * and clips, "video" gives a MultimediaVideo with its provider fields, and any other type
	 * keeps the generic MediaItem built first. id, url and title are then set on whichever model
	 * was chosen.
	 */
	public static void parseMainMultimedia(JSONObject jMainVideo, ArrayList mainVideos) {

		if (jMainVideo != null) {
			String type = jMainVideo.optString("type");
			Multimedia newM = new MediaItem(null, null, null, null, null, null, null, null, null, 4095);

			if (type.equals("image")) {
				ConfigModel imItem = new ConfigModel();
				newM = imItem;
				JSONArray jClipUrls = jMainVideo.optJSONArray("clipUrls");

				imItem.width = jMainVideo.optInt("width", 560);
				imItem.height = jMainVideo.optInt("height", 315);
				imItem.description = jMainVideo.optString("description");

				ArrayList<Clip> clippings = null;
				if (jClipUrls != null) {
					clippings = new ArrayList<>();
					JSONObject jClipping;
					for (int i=0; i<jClipUrls.length(); i++) {
						jClipping = jClipUrls.optJSONObject(i);
						Integer size = jClipping.optInt("size", 0);
						String url = jClipping.optString("url");
						Clip clipping = new Clip(null, url, 0, 0, null, size, null);
						clippings.add(clipping);
					}
					imItem.setClipUrls(clippings);
				}
				imItem.description = jMainVideo.optString("description");

			} else if (type.equals("video")) {
				MultimediaVideo viItem = new MultimediaVideo();
				newM = viItem;

				viItem.setProvider(jMainVideo.optString("provider"));
				viItem.setVideoProvider(jMainVideo.optString("videoProvider"));
			}

			String id = jMainVideo.optString("id");
			String url = jMainVideo.optString("url");
			String privateId = jMainVideo.optString("privateId");
			String privacyStatus = jMainVideo.optString("privacyStatus");
			String title = jMainVideo.optString("titulo");

			newM.setId(id);
			newM.setUrl(url);
			// The framework keeps the private id and privacy only on videos (as CmsParser sets them).
			if (newM instanceof MultimediaVideo) {
				((MultimediaVideo) newM).setPrivateId(privateId);
				((MultimediaVideo) newM).setPrivate("private".equalsIgnoreCase(privacyStatus));
			}
			newM.setTitle(title);

			mainVideos.add(newM);
		}
	}



	/**
	 * Sets the show-commentator flag on each visited comment whose narrator name differs from that
	 * of the comment before it, and returns a new list with the same elements. The first comment
	 * compares against "", so it is flagged unless its name is empty. When the previous comment
	 * has no narrator, the last name seen is kept, so the comparison reaches back past it.
	 */
	public static ArrayList markAuthorChanges(ArrayList<Comentario> list) {

		Comentario prevComm = null;
		Comentario comm = null;

		String prevName = "";

		for (int i=0; i<list.size()-1; i++) {

			prevComm = null;
			comm = null;

			if (i != 0) {
				prevComm = list.get(i-1);
			}

			comm = list.get(i);

			if (prevComm != null && prevComm.getNarrador() != null) {
				prevName = prevComm.getNarrador().getName();
			}

			if (comm != null && comm.getNarrador() != null) {
				boolean isAuthorChanged = !TextUtils.equals(comm.getNarrador().getName(), prevName);
				list.get(i).setShowComentarista(isAuthorChanged);
			}
		}

		return new ArrayList<>(list);
	}


	@Override
	public final StageResults getFallbackProvider(String data) {
		return null;
	}

	@Override
	public final Object resolveWithParams(String data, HashMap hEmbed) {
		return null;
	}

	@Override
	public final String[] getSupportedNames(String data) {
		String[] names = null;
		JSONObject jObject = null;

		try {
			jObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		String sResponse = jObject.optString("status");

		if (!TextUtils.isEmpty(sResponse) && sResponse.equals("success")) {
			JSONObject dataObject = jObject.optJSONObject("data");

			if (dataObject != null) {

				JSONObject eventObject = dataObject.optJSONObject("event");

				if (eventObject != null) {
					JSONObject sportEventObject = eventObject.optJSONObject("sportEvent");
					if (sportEventObject != null) {
						String sportEvent = sportEventObject.optString("name");
						JSONObject locationObject = sportEventObject.optJSONObject("location");
						if (locationObject != null) {
							String location = locationObject.optString("name");
							names = new String[2];
							names[0] = location;
							names[1] = sportEvent;
						}
					}
				}
			}
		}

		return names;
	}


	@Override
	public final MatchRoundInfo getLegacyProvider(String data) {

		MatchRoundInfo fInfo = null;
		JSONObject jObject = null;

		try {
			jObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		String sResponse = jObject.optString("status");

		if (!TextUtils.isEmpty(sResponse) && sResponse.equals("success")) {
			JSONObject dataObject = jObject.optJSONObject("data");

			if (dataObject != null) {

				JSONObject eventObject = dataObject.optJSONObject("event");

				if (eventObject != null) {
					JSONObject sportEventObject = eventObject.optJSONObject("sportEvent");

					Classification fItem = null;
					if (sportEventObject != null) {
						JSONObject phaseObject = sportEventObject.optJSONObject("classificationType");

						if (phaseObject != null) {
							String fid = phaseObject.optString("id");
							String fname = phaseObject.optString("name");
							fItem = new Classification(fid, fname);
						}
					}

					// Extract the information from event element.
					JSONObject tournamentObject = eventObject.optJSONObject("tournament");
					String cid = tournamentObject != null ? tournamentObject.optString("id") : "";
					fInfo = new MatchRoundInfo(cid);
					fInfo.setFase(fItem);
				}
			}
		}

		return fInfo;
	}


	@Override
	public final String[] listKeys(String data) {
		String[] keys = null;
		JSONObject jObject = null;

		try {
			jObject = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		String sResponse = jObject.optString("status");

		if (!TextUtils.isEmpty(sResponse) && sResponse.equals("success")) {
			JSONObject dataObject = jObject.optJSONObject("data");

			if (dataObject != null) {
				JSONObject eventObject = dataObject.optJSONObject("event");
				if (eventObject != null) {
					String sportEvent = "";
					JSONObject sportEventObject = eventObject.optJSONObject("sportEvent");
					if (sportEventObject != null) {
						sportEvent = sportEventObject.optString("distance");
					}

					String score = "";
					JSONObject scoreObject = eventObject.optJSONObject("score");
					if (scoreObject != null) {
						score = scoreObject.optString("currentDistance");
					}
					keys = new String[2];
					keys[0] = score;
					keys[1] = sportEvent;
				}
			}

		}

		return keys;
	}


	@Override
	public final NewsArticle openStream(String data, String credentials, boolean isSimple, boolean onXdRollback) {

		try {

			NewsArticle nItem;
			JSONObject jObject = null;
			String referee = "";
			ArrayList<ContentElement> bodyElements = null;
			ArrayList<Person> listAuthors = new ArrayList<Person>();
			ArrayList<Comentario> listCommentaries = new ArrayList<Comentario>();
			boolean isAscComments = false;

			try {
				jObject = new JSONObject(data);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}

			// These tag rules go to each parseCommentary call for its HTML parsing.
			HashMap<String, String> hEmbed = SpanishTextUtils.parseTagRules(credentials);

			String sResponse = jObject.optString("status");

			if (!TextUtils.isEmpty(sResponse) && sResponse.equals("success")) {
				JSONObject dataObject = jObject.optJSONObject("data");

				if (dataObject != null) {

					JSONObject eventObject = dataObject.optJSONObject("event");

					JSONObject playersObject = null;
					JSONArray sAway = null;
					JSONArray sHome = null;
					ArrayList<PlayerEvent2> awayArray = null;
					ArrayList<PlayerEvent2> homeArray = null;
					ArrayList<PlayerEvent2> players = null;

					if (!onXdRollback) {

						if (eventObject == null) {
							return null;
						}

						playersObject = eventObject.optJSONObject("scoreDetails");
						if (playersObject != null) {
							playersObject = playersObject.optJSONObject("goals");

							if (playersObject != null) {

								sAway = playersObject.optJSONArray("awayTeam");
								sHome = playersObject.optJSONArray("homeTeam");

								// Away scorers are listed before home scorers. players stays null
								// when the goals object is missing, which leaves the article's
								// scorers unset.
								awayArray = parseGoals(sAway, false);
								homeArray = parseGoals(sHome, true);

								players = new ArrayList<PlayerEvent2>();
								if (awayArray.size() > 0) {
									players.addAll(awayArray);
								}
								if (homeArray.size() > 0) {
									players.addAll(homeArray);
								}

							}
						}

						// Extract the information from sportEvent object.
						JSONObject eventTitleObject = eventObject.optJSONObject("sportEvent");

						if (eventTitleObject != null) {
							JSONArray jReferees = eventTitleObject.optJSONArray("referees");

							if (jReferees != null) {
								if (jReferees.length() > 0) {
									// Only the first referee is kept, as a plain string.
									referee = jReferees.optString(0);
								}
							}
						}
					}


					// Extract the information from the narration object.
					JSONObject narrationObject = dataObject.optJSONObject("narration");


					if (narrationObject != null) {
						JSONArray jCommentaries;

						JSONObject jAuthor;
						Person aItem;

						JSONObject jNarHead = narrationObject.optJSONObject("narrationHead");
						if (jNarHead != null) {
							JSONArray jAuthors = jNarHead.optJSONArray("commentators");

							if (jAuthors != null && jAuthors.length() > 0) {

								for (int i=0; i<jAuthors.length(); i++) {

									jAuthor = jAuthors.optJSONObject(i);

									if (jAuthor != null) {
										aItem = new Person();

										// Commentators keep their array index as position, which
										// parseCommentary then matches by name; null entries are
										// skipped, so positions can have gaps.
										aItem.setName(jAuthor.optString("name", ""));
										aItem.setRole(jAuthor.optString("rol", ""));
										aItem.setPosition(i);
										listAuthors.add(aItem);
									}

								}
							}

							String order = jNarHead.optString("commOrder", "");
							if (TextUtils.equals(order, "asc")) {
								isAscComments = true;
							}
						}

						jCommentaries = narrationObject.optJSONArray("commentaries");

						if (jCommentaries != null && jCommentaries.length() > 0) {
							JSONObject jCommentary;
							// With "asc" order the array is walked from last to first, so
							// listCommentaries comes out in reverse array order; any other value
							// keeps array order.
							if (isAscComments) {
								for (int i=jCommentaries.length()-1; i>=0; i--) {
									jCommentary = jCommentaries.optJSONObject(i);
									parseCommentary(isSimple, hEmbed, listAuthors, listCommentaries, jCommentary);
								}
							} else {
								for (int i=0; i<jCommentaries.length(); i++) {
									jCommentary = jCommentaries.optJSONObject(i);
									parseCommentary(isSimple, hEmbed, listAuthors, listCommentaries, jCommentary);
								}
							}
						}

						// Preparing the detail object.
						nItem = parseEventInfo(dataObject, referee, onXdRollback);
						// parseEventInfo received onXdRollback as its isSimple flag, so only a
						// rollback yields a ContentItem; otherwise nItem carries the referee found
						// above.
						nItem.setAuthors(listAuthors);

						// The commentaries become the body, with narrator changes flagged.
						bodyElements = markAuthorChanges(listCommentaries);

						// SEO text elements are inserted at the front of the body, ahead of the
						// commentaries.
						addNormalizedText("seoText", eventObject, dataObject, bodyElements);

						ArrayList<ContentElement> initialElements = new ArrayList<>();

						// Extract main video information from respective object.
						JSONObject jMainMultimedia = null;
						// The same event-then-data choice repeats for the title, headband and
						// intro below. Without onXdRollback the event object is always present
						// here, because a missing one returned null earlier.
						if (eventObject != null) {
							jMainMultimedia = eventObject.optJSONObject("mainMultimedia");
						} else {
							jMainMultimedia = dataObject.optJSONObject("mainMultimedia");
						}

						// Parse and add the information to the main videos list.
						parseMainMultimedia(jMainMultimedia, initialElements);

						// Entry elements go in front of the main multimedia, and the headline is
						// then put first. Example: main media M and entry elements E1, E2 give
						// [E1, E2, M], then [H, E1, E2, M] when a title exists.
						addNormalizedText("editorialEntry", eventObject, dataObject, initialElements);


						String ntitle;
						if (eventObject != null) {
							ntitle = eventObject.optString("editorialTitle");
						} else {
							ntitle = dataObject.optString("editorialTitle");
						}

						if (!TextUtils.isEmpty(ntitle)) {
							JSONObject jHeadband;
							String nheadband;
							if (eventObject != null) {
								jHeadband = eventObject.optJSONObject("editorialHeadband");
							} else {
								jHeadband = dataObject.optJSONObject("editorialHeadband");
							}

							if (jHeadband != null) {
								// A missing headband object gives an empty headband.
								nheadband = jHeadband.optString("headband");
							} else {
								nheadband = "";
							}

							HeadlineContent hElement = new HeadlineContent(ntitle, nheadband);
							initialElements.add(0, hElement);
						}

						JSONArray jBlockIntro;
						JSONObject articleObject;
						if (eventObject != null) {
							articleObject = eventObject.optJSONObject("editorialIntro");
						} else {
							articleObject = dataObject.optJSONObject("editorialIntro");
						}

						if (articleObject != null) {
							// A non-empty intro modification time replaces the stored last update;
							// the narration date is compared against it further down.
							String newModifiedDate = articleObject.optString("timeModified");
							if (!TextUtils.isEmpty(newModifiedDate) && nItem instanceof ContentItem) {
								((ContentItem) nItem).setLastUpdate(newModifiedDate);
							}

							jBlockIntro = articleObject.optJSONArray("normalizedText");

							// Intro elements are inserted within the front of the body, ahead of
							// the SEO text and the commentaries.
							if (jBlockIntro != null && jBlockIntro.length() > 0) {
								JSONObject jBlock;
								ArrayList<ContentBlock> contentBlocks = null;
								int idx = 0;
								for (int j=0; j<jBlockIntro.length(); j++) {

									jBlock = jBlockIntro.optJSONObject(j);

									if (jBlock != null) {
										contentBlocks = parseContentBlocks(jBlock, articleObject);
										for (ContentBlock cBlock : contentBlocks) {
											if (cBlock.elements != null) {
												bodyElements.addAll(idx, cBlock.elements);
												idx++;
											}
										}
									}
								}
							}
						}
						nItem.setComments(bodyElements);
						nItem.setMainNews(initialElements);

						// Scorers are set only when a goals object was found.
						if (players != null) {
							nItem.setScorers(players);
						}

						// Keep the newer of the stored and the narration update dates
						if (nItem instanceof ContentItem) {
							String vLastUpdate = ((ContentItem) nItem).getLastUpdate();
							String lastUpdate = narrationObject.optString("lastUpdate");
							if (vLastUpdate != null && vLastUpdate.length() != 0) {
								if (lastUpdate != null && lastUpdate.length() != 0) {
									try {
										Locale locale = Locale.getDefault();
										// The pattern reads Z as a literal, so both strings are
										// parsed in the default time zone, and one formatter for
										// both keeps the comparison consistent. A parse failure
										// keeps the stored value, as does an empty narration date.
										// With an empty stored value the narration value is used,
										// even when it is empty.
										SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
										Date vDate = formatter.parse(vLastUpdate);
										Date date = formatter.parse(lastUpdate);
										if (vDate != null && vDate.after(date)) {
											lastUpdate = vLastUpdate;
										}
									} catch (Exception e) {
										lastUpdate = vLastUpdate;
									}
								} else {
									lastUpdate = vLastUpdate;
								}
							}
							((ContentItem) nItem).setLastUpdate(lastUpdate);
						}

						return nItem;
					}
				}

				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Also the result when the status is not "success".
		return new NewsArticle();
	}

}
