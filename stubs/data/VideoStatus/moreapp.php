{
  "googleadx": [
    {
      "banner": "stub-banner-0001",
      "full": "stub-interstitial-0002",
      "native": "stub-native-0003",
      "open": "stub-appopen-0004"
    }
  ],
  "icon": [
    {
      "name": "Onam Wishes Maker",
      "image": "https://localhost/thumbs/app1.png",
      "link": "https://play.google.com/store/apps/details?id=com.example.onamwishes"
    },
    {
      "name": "Malayalam Quotes Book",
      "image": "https://localhost/thumbs/app2.png",
      "link": "https://play.google.com/store/apps/details?id=com.example.mlquotes"
    },
    {
      "name": "Kerala Ringtones Box",
      "image": "https://localhost/thumbs/app3.png",
      "link": "https://play.google.com/store/apps/details?id=com.example.keralatones"
    }
  ],
  "newpackage": ""
}
