/*
 * Kinds of content page; ContentItem uses them to derive clickability, linking and media kind.
 */
package app.qr.pages;

public enum PageType {

	pstUnknown, pstButtonQr, pstFaq, pstFaqLink, pstPdf,
	pstMovie, pstHeadline, pstSubPage, pstLinkedNormal, pstUnlinkedNormal
}
